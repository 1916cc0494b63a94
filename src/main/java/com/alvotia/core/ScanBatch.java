package com.alvotia.core;

import java.util.List;

/**
 * The cell towers seen in one scan and when it was taken.
 */
public class ScanBatch {
    private final List<CellTower> cells;
    private final long timestamp;

    public ScanBatch(List<CellTower> cells, long timestamp) {
        this.cells = cells;
        this.timestamp = timestamp;
    }

    public List<CellTower> getCells() {
        return cells;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
