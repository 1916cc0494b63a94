package com.alvotia.core;

import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthWcdma;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CellTower {
    @Retention(RetentionPolicy.SOURCE)
    public @interface CellTypeDef {
    }

    public static final int TYPE_GSM = 1;
    public static final int TYPE_LTE = 2;
    public static final int TYPE_WCDMA = 3;

    private int cellId;
    private int areaCode;
    private int signalDbm;
    private int mcc;
    private int mnc;
    private int cellType;

    public CellTower() {
    }

    public int getMnc() {
        return mnc;
    }

    public int getMcc() {
        return mcc;
    }

    public int getAreaCode() {
        return areaCode;
    }

    public int getSignalDbm() {
        return signalDbm;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if(obj == null || getClass() != obj.getClass()) return false;
        CellTower cellTower = (CellTower) obj;
        if (cellType != cellTower.cellType) return false;
        if (cellId != cellTower.cellId) return false;
        if (areaCode != cellTower.areaCode) return false;
        if (signalDbm != cellTower.signalDbm) return false;
        if (mcc != cellTower.mcc) return false;
        return mnc == cellTower.mnc;
    }

    public boolean isValid() {
        return cellId != Integer.MAX_VALUE &&
                cellId != 0 &&
                areaCode != Integer.MAX_VALUE &&
                areaCode != 0 &&
                mcc > 0 && mcc <= 999 &&
                mnc > 0 && mnc <= 999 &&
                signalDbm >= -150 && signalDbm < 0;
    }

    @Override
    public int hashCode() {
        int result = cellType;
        result = 31 * result + cellId;
        result = 31 * result + areaCode;
        result = 31 * result + signalDbm;
        result = 31 * result + mcc;
        result = 31 * result + mnc;
        return result;
    }

    public int getCellId() {
        return cellId;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public int getCellType() {
        return cellType;
    }

    public CellTower(CellInfoGsm cellInfoGsm) {
        cellType = TYPE_GSM;
        if(Validations.canReadCellInfo()) {
            CellIdentityGsm cellIdentity = cellInfoGsm.getCellIdentity();
            CellSignalStrengthGsm cellSignalStrength = cellInfoGsm.getCellSignalStrength();
            cellId = cellIdentity.getCid();
            areaCode = cellIdentity.getLac();
            signalDbm = cellSignalStrength.getDbm();
            mcc = cellIdentity.getMcc();
            mnc = cellIdentity.getMnc();
        }
    }

    public void setMnc(int mnc) {
        this.mnc = mnc;
    }

    public void setMcc(int mcc) {
        this.mcc = mcc;
    }

    public void setAreaCode(int areaCode) {
        this.areaCode = areaCode;
    }

    public void setSignalDbm(int signalDbm) {
        this.signalDbm = signalDbm;
    }

    public void setCellId(int cellId) {
        this.cellId = cellId;
    }

    public void setCellType(int cellType) {
        this.cellType = cellType;
    }

    public CellTower(CellInfoLte cellInfoLte) {
        cellType = TYPE_LTE;
        if (Validations.canReadCellInfo()) {
            CellIdentityLte cellIdentity = cellInfoLte.getCellIdentity();
            CellSignalStrengthLte cellSignalStrength = cellInfoLte.getCellSignalStrength();
            cellId = cellIdentity.getCi();
            areaCode = cellIdentity.getTac();
            signalDbm = cellSignalStrength.getDbm();
            mcc = cellIdentity.getMcc();
            mnc = cellIdentity.getMnc();
        }
    }

    public CellTower(CellInfoWcdma cellInfoWcdma) {
        cellType = TYPE_WCDMA;
        if (Validations.canReadWcdmaCellInfo()) {
            CellIdentityWcdma cellIdentity = cellInfoWcdma.getCellIdentity();
            CellSignalStrengthWcdma cellSignalStrength = cellInfoWcdma.getCellSignalStrength();
            cellId = cellIdentity.getCid();
            areaCode = cellIdentity.getLac();
            signalDbm = cellSignalStrength.getDbm();
            mcc = cellIdentity.getMcc();
            mnc = cellIdentity.getMnc();
        }
    }
}
