package com.alvotia.core;

public class ThresholdScorer implements Scorer {
	private final int threshold;

	private double toScale(int value) {
		return (double) value / -100.0D;
	}

	public ThresholdScorer(int threshold) {
		this.threshold = threshold;
	}

	@Override
	public RadioSnapshot score(Attribute epoch, Attribute message) {
		return message == null ? RadioSnapshot.of(3) : this.computeScore(message);
	}

	private RadioSnapshot computeScore(Attribute message) {
		BatchConfig signal = message.getBatchConfig();
		if (signal == null) {
			return RadioSnapshot.of(3);
		} else {
			int wifiCount = signal.getBatchSize();
			int signalStrength = signal.getMaxAgeValue();
			double scoreValue = this.findScoreValue(wifiCount, signalStrength);
			return (new RadioSnapshot.RadioSnapshotBuilder())
					.simState(3)
					.roaming(false)
					.cellIdentity(NormalizedValue.of(scoreValue))
					.networkType(Integer.valueOf(signalStrength))
					.operatorName(ActivityState.typeName(wifiCount))
					.build();
		}
	}

	// Only states 0 and 1 score, and only when the strength reaches the threshold.
	private double findScoreValue(int wifiCount, int signalStrength) {
		return (wifiCount == 0 || wifiCount == 1) && signalStrength >= this.threshold ? this.toScale(signalStrength) : 0.0D;
	}
}
