/*
 * Wraps an int risk level as an Event3 value whose equality and hash are just that int.
 */
package com.alvotia.core;

public class RiskLevel implements Event3
{
    private final int level;

    public RiskLevel(int level)
    {
        this.level = level;
    }

    /**
     * -1 gives an empty label and RiskLevels.HIGH gives "HIGH"; every other value falls to the
     * default "MEDIUM".
     */
    private String label()
    {
        String riskLevelLabel;
        switch (level) {
            case -1:
                riskLevelLabel = "";
                break;
            case RiskLevels.HIGH:
                riskLevelLabel = "HIGH";
                break;
            default:
                riskLevelLabel = "MEDIUM";
        }

        return riskLevelLabel;
    }

    public int getLevel()
    {
        return level;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        RiskLevel riskLevel = (RiskLevel) o;

        return level == riskLevel.level;
    }

    @Override
    public int hashCode()
    {
        return level;
    }

    /**
     * Keeps Object's form, with hashCode() equal to the level, so level 1 prints as
     * com.alvotia.core.RiskLevel@1.
     */
    @Override
    public String toString()
    {
        return super.toString();
    }
}
