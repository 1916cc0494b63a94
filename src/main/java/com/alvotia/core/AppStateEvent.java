package com.alvotia.core;

/**
 * The app moved to a new process state, such as "FOREGROUND" or "BACKGROUND".
 */
public class AppStateEvent implements Keyed {

    private final String state;

    public AppStateEvent(String state) {
        this.state = state;
    }

    public String getState() {
        return state;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AppStateEvent other = (AppStateEvent) o;
        return state != null ? state.equals(other.state) : other.state == null;
    }

    @Override
    public int hashCode() {
        return state != null ? state.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "AppStateEvent{state=" + state + "}";
    }
}
