package com.alvotia.core;

/**
 * The values of a remote configuration that are sent back with an event.
 */
public class RemoteConfigPayload {
    private final String firstValue;
    private final String secondValue;
    private final String thirdValue;
    private final String fourthValue;
    private final Long firstNumber;
    private final Long secondNumber;
    private final Boolean firstFlag;
    private final Boolean secondFlag;

    public RemoteConfigPayload(String firstValue, String secondValue, String thirdValue, String fourthValue,
                               Long firstNumber, Long secondNumber, Boolean firstFlag, Boolean secondFlag) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    public String getFirstValue() {
        return firstValue;
    }

    public String getSecondValue() {
        return secondValue;
    }

    public String getThirdValue() {
        return thirdValue;
    }

    public String getFourthValue() {
        return fourthValue;
    }

    public Long getFirstNumber() {
        return firstNumber;
    }

    public Long getSecondNumber() {
        return secondNumber;
    }

    public Boolean isFirstFlagSet() {
        return firstFlag;
    }

    public Boolean isSecondFlagSet() {
        return secondFlag;
    }
}
