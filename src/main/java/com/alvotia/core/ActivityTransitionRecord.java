package com.alvotia.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.json.JSONObject;

public class ActivityTransitionRecord implements JsonConvertible {
	public String activityType;
	public String transitionType;

	@Retention(RetentionPolicy.SOURCE)
	public @interface ActivityType {
		String IN_VEHICLE = "in_vehicle";
		String ON_BICYCLE = "on_bicycle";
		String ON_FOOT = "on_foot";
		String STILL = "still";
		String WALKING = "walking";
		String RUNNING = "running";
		String TILTING = "tilting";
		String UNKNOWN = "unknown";
	}

	@Retention(RetentionPolicy.SOURCE)
	public @interface TransitionType {
		String TRANSITION_EXIT="transition_exit";
		String TRANSITION_ENTER="transition_enter";
	}

	private String activityTypeName(int activityType) {
		switch (activityType) {
			case 0:
				return ActivityType.IN_VEHICLE;
			case 1:
				return ActivityType.ON_BICYCLE;
			case 2:
				return ActivityType.ON_FOOT;
			case 3:
				return ActivityType.STILL;
			case 7:
				return ActivityType.WALKING;
			case 8:
				return ActivityType.RUNNING;
			default:
				return ActivityType.UNKNOWN;
		}
	}

	private String transitionName(int transitionType) {
		switch (transitionType) {
			case 0:
				return TransitionType.TRANSITION_ENTER;
			default:
				return TransitionType.TRANSITION_EXIT;
		}
	}

	public ActivityTransitionRecord() {}

	public ActivityTransitionRecord(GridPoint gridPoint) {
		activityType = activityTypeName(gridPoint.getActivityType());
		transitionType = transitionName(gridPoint.getTransitionType());
	}

	private int activityTypeCode(String name) {
		int result;

		switch (name) {
			case ActivityType.IN_VEHICLE:
				result = 0;
				break;
			case ActivityType.ON_BICYCLE:
				result = 1;
				break;
			case ActivityType.ON_FOOT:
				result = 2;
				break;
			case ActivityType.STILL:
				result = 3;
				break;
			case ActivityType.WALKING:
				result = 7;
				break;
			case ActivityType.RUNNING:
				result = 8;
				break;
			default:
				result = 4;
				break;
		}

		return result;
	}

	private int transitionCode(String name) {
		int result = 1;

		switch (name) {
			case TransitionType.TRANSITION_ENTER:
				result = 0;
				break;
			case TransitionType.TRANSITION_EXIT:
				result = 1;
				break;
		}

		return result;
	}

	public GridPoint toModel() {
		return new GridPoint(activityTypeCode(activityType), transitionCode(transitionType));
	}

	@Override
	public JSONObject toJson() throws JsonParseException {
		return JsonMapper4.toJson(this);
	}

	@Override
	public void fromJson(JSONObject jsonObject) throws JsonParseException {
		JsonMapper4.fromJson(this, jsonObject);
	}

	public ActivityTransitionRecord(JSONObject jsonObject) throws JsonParseException {
		this();
		fromJson(jsonObject);
	}
}
