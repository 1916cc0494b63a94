package com.alvotia.core;

import org.json.JSONObject;

public class TransitionEvent implements JsonConvertible, Keyed {
  public String id;
  public String type;
  public Long timestamp;
  public String source;
  public String activity;
  public String confidence;

  public TransitionEvent() {}

  private static String typeToString(Integer code) {
    if (code == null) {
      return null;
    }

    switch (code) {
      case 1:
        return TransitionTypes.ENTER;
      case 2:
        return TransitionTypes.EXIT;
      case 4:
        return TransitionTypes.DWELL;
      default:
        return null;
    }
  }

  private static Integer typeFromString(String name) {
    if (name == null) {
      return null;
    }

    switch (name) {
      case "enter":
        return 1;
      case "exit":
        return 2;
      case "dwell":
        return 4;
      default:
        return null;
    }
  }

  private static String confidenceToString(int code) {
    switch (code) {
      case 1:
        return "high";
      case -1:
        return "";
      default:
        return "medium";
    }
  }

  private static int confidenceFromString(String name) {
    if (name == null) {
      return 0;
    }

    switch (name) {
      case "high":
        return 1;
      case "medium":
        return 0;
      case "":
        return -1;
      default:
        return 0;
    }
  }

  @Override
  public JSONObject toJson() throws JsonParseException {
    return TransitionJsonMapper.toJson(this);
  }

  public TransitionEvent(JSONObject json) throws JsonParseException {
    this();
    fromJson(json);
  }

  public TransitionEvent(TransitionModel model) {
    this.id = model.getId();
    this.timestamp = model.getTimestamp();
    this.confidence = confidenceToString(model.getConfidence());
    this.source = model.getSource();
    this.type = typeToString(model.getType());
    if (model.getActivity() != null) {
      this.activity = ActivityState.typeName(model.getActivity());
    }
  }

  public TransitionModel toModel() {
    TransitionModel.Builder builder =
        new TransitionModel.Builder()
            .setId(id)
            .setTimestamp(timestamp)
            .setType(typeFromString(type))
            .setSource(source)
            .setConfidence(confidenceFromString(confidence))
            .setActivity(
                activity != null
                    ? ActivityState.typeCode(activity)
                    : null);

    return builder.build();
  }

  @Override
  public void fromJson(JSONObject json) throws JsonParseException {
    TransitionJsonMapper.fromJson(this, json);
  }
}
