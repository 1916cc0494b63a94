package com.alvotia.core;

/**
 * Identifies one cell across scans: its type, country and network codes, area code and cell id.
 * The signal strength is not part of the key.
 */
public final class ScanKey {

    private final int cellType;
    private final int mcc;
    private final int mnc;
    private final int areaCode;
    private final int cellId;

    private ScanKey(int cellType, int mcc, int mnc, int areaCode, int cellId) {
        this.cellType = cellType;
        this.mcc = mcc;
        this.mnc = mnc;
        this.areaCode = areaCode;
        this.cellId = cellId;
    }

    public static ScanKey of(CellTower cell) {
        return new ScanKey(cell.getCellType(), cell.getMcc(), cell.getMnc(), cell.getAreaCode(), cell.getCellId());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ScanKey other = (ScanKey) o;
        return cellType == other.cellType && mcc == other.mcc && mnc == other.mnc
                && areaCode == other.areaCode && cellId == other.cellId;
    }

    @Override
    public int hashCode() {
        int result = cellType;
        result = 31 * result + mcc;
        result = 31 * result + mnc;
        result = 31 * result + areaCode;
        result = 31 * result + cellId;
        return result;
    }
}
