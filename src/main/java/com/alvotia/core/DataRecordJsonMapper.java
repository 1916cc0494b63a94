package com.alvotia.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DataRecordJsonMapper {

    private static final String KEY_01 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_02 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_03 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_04 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_05 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_06 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_07 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_08 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_09 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_10 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_11 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_12 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_13 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_14 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_15 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_16 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_17 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_18 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_19 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_20 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_21 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_22 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_23 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_24 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_25 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_26 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_27 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_28 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_29 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_30 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_31 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_32 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_33 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_34 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_35 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_36 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_37 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_38 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_39 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_40 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_41 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_42 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_43 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_44 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_45 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_46 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_47 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_48 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_49 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_50 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_51 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_52 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_53 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_54 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_55 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_56 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_57 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_58 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_59 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_60 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_61 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_62 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_63 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_64 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_65 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_66 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_67 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_68 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_69 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_70 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_71 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_72 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_73 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_74 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_75 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_76 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_77 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_78 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_79 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_80 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_81 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_82 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_83 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_84 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_85 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_86 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_87 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_88 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_89 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_90 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_91 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_92 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_93 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_94 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_95 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_96 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_97 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_98 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_99 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_100 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_101 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_102 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_103 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_104 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_105 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_106 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_107 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_108 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_109 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_110 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_111 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_112 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_113 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_114 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_115 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_116 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_117 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_118 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_119 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_120 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_121 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_122 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_123 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_124 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_125 = StringDecoder.decode(
            new byte[]{});
    private static final String KEY_126 = StringDecoder.decode(
            new byte[]{});

    public static JSONObject toJson(final DataRecord data)
            throws JsonParseException {
        try {
            final JSONObject json = new JSONObject();

            json.put(KEY_01, data.field01);
            json.put(KEY_02, data.field02);
            json.put(KEY_03, data.field03);
            json.put(KEY_04, data.field04);
            json.put(KEY_05, data.field05);
            json.put(KEY_06, data.field06);
            if (data.field07 != null) {
                final JSONArray jsonArray07 = new JSONArray();
                for (final String arrayItem : data.field07) {
                    if (arrayItem != null) {
                        jsonArray07.put(arrayItem);
                    }
                }
                json.put(KEY_07, jsonArray07);
            }
            if (data.field08 != null) {
                final JSONArray jsonArray08 = new JSONArray();
                for (final String arrayItem : data.field08) {
                    if (arrayItem != null) {
                        jsonArray08.put(arrayItem);
                    }
                }
                json.put(KEY_08, jsonArray08);
            }
            json.put(KEY_09, data.field09);
            json.put(KEY_10, data.field10);
            json.put(KEY_11, data.field11);
            json.put(KEY_12, data.field12);
            json.put(KEY_13, data.field13);
            json.put(KEY_14, data.field14);
            json.put(KEY_15, data.field15);
            json.put(KEY_16, data.field16);
            json.put(KEY_17, data.field17);
            json.put(KEY_18, data.field18);
            json.put(KEY_19, data.field19);
            json.put(KEY_20, data.field20);
            json.put(KEY_21, data.field21);
            json.put(KEY_22, data.field22);
            json.put(KEY_23, data.field23);
            json.put(KEY_24, data.field24);
            json.put(KEY_25, data.field25);
            json.put(KEY_26, data.field26);
            json.put(KEY_27, data.field27);
            json.put(KEY_28, data.field28);
            json.put(KEY_29, data.field29);
            json.put(KEY_30, data.field30);
            json.put(KEY_31, data.field31);
            json.put(KEY_32, data.field32);
            json.put(KEY_33, data.field33);
            json.put(KEY_34, data.field34);
            json.put(KEY_35, data.field35);
            json.put(KEY_36, data.field36);
            json.put(KEY_37, data.field37);
            json.put(KEY_38, data.field38);
            json.put(KEY_39, data.field39);
            json.put(KEY_40, data.field40);
            json.put(KEY_41, data.field41);
            json.put(KEY_42, data.field42);
            json.put(KEY_43, data.field43);
            json.put(KEY_44, data.field44);
            json.put(KEY_45, data.field45);
            json.put(KEY_46, data.field46);
            json.put(KEY_47, data.field47);
            json.put(KEY_48, data.field48);
            json.put(KEY_49, data.field49);
            json.put(KEY_50, data.field50);
            json.put(KEY_51, data.field51);
            json.put(KEY_52, data.field52);
            if (data.field53 != null) {
                final JSONArray jsonArray53 = new JSONArray();
                for (final String arrayItem : data.field53) {
                    if (arrayItem != null) {
                        jsonArray53.put(arrayItem);
                    }
                }
                json.put(KEY_53, jsonArray53);
            }
            json.put(KEY_54, data.field54);
            if (data.field55 != null) {
                final JSONArray jsonArray55 = new JSONArray();
                for (final Integer arrayItem : data.field55) {
                    if (arrayItem != null) {
                        jsonArray55.put(arrayItem);
                    }
                }
                json.put(KEY_55, jsonArray55);
            }
            final AddressRecord2 field56 = data.field56;
            if (field56 != null) {
                json.put(KEY_56, field56.toJson());
            }
            json.put(KEY_57, data.field57);
            json.put(KEY_58, data.field58);
            json.put(KEY_59, data.field59);
            if (data.field60 != null) {
                final JSONArray jsonArray60 = new JSONArray();
                for (final String arrayItem : data.field60) {
                    if (arrayItem != null) {
                        jsonArray60.put(arrayItem);
                    }
                }
                json.put(KEY_60, jsonArray60);
            }
            if (data.field61 != null) {
                final JSONArray jsonArray61 = new JSONArray();
                for (final String arrayItem : data.field61) {
                    if (arrayItem != null) {
                        jsonArray61.put(arrayItem);
                    }
                }
                json.put(KEY_61, jsonArray61);
            }
            if (data.field62 != null) {
                final JSONArray jsonArray62 = new JSONArray();
                for (final String arrayItem : data.field62) {
                    if (arrayItem != null) {
                        jsonArray62.put(arrayItem);
                    }
                }
                json.put(KEY_62, jsonArray62);
            }
            if (data.field63 != null) {
                final JSONArray jsonArray63 = new JSONArray();
                for (final String arrayItem : data.field63) {
                    if (arrayItem != null) {
                        jsonArray63.put(arrayItem);
                    }
                }
                json.put(KEY_63, jsonArray63);
            }
            if (data.field64 != null) {
                final JSONArray jsonArray64 = new JSONArray();
                for (final String arrayItem : data.field64) {
                    if (arrayItem != null) {
                        jsonArray64.put(arrayItem);
                    }
                }
                json.put(KEY_64, jsonArray64);
            }
            if (data.field65 != null) {
                final JSONArray jsonArray65 = new JSONArray();
                for (final String arrayItem : data.field65) {
                    if (arrayItem != null) {
                        jsonArray65.put(arrayItem);
                    }
                }
                json.put(KEY_65, jsonArray65);
            }
            if (data.field66 != null) {
                final JSONArray jsonArray66 = new JSONArray();
                for (final String arrayItem : data.field66) {
                    if (arrayItem != null) {
                        jsonArray66.put(arrayItem);
                    }
                }
                json.put(KEY_66, jsonArray66);
            }
            if (data.field67 != null) {
                final JSONArray jsonArray67 = new JSONArray();
                for (final String arrayItem : data.field67) {
                    if (arrayItem != null) {
                        jsonArray67.put(arrayItem);
                    }
                }
                json.put(KEY_67, jsonArray67);
            }
            if (data.field68 != null) {
                final JSONArray jsonArray68 = new JSONArray();
                for (final ItemRecord arrayItem : data.field68) {
                    if (arrayItem != null) {
                        jsonArray68.put(arrayItem.toJsonObject());
                    }
                }
                json.put(KEY_68, jsonArray68);
            }
            json.put(KEY_69, data.field69);
            if (data.field70 != null) {
                final JSONArray jsonArray70 = new JSONArray();
                for (final String arrayItem : data.field70) {
                    if (arrayItem != null) {
                        jsonArray70.put(arrayItem);
                    }
                }
                json.put(KEY_70, jsonArray70);
            }
            if (data.field71 != null) {
                final JSONArray jsonArray71 = new JSONArray();
                for (final String arrayItem : data.field71) {
                    if (arrayItem != null) {
                        jsonArray71.put(arrayItem);
                    }
                }
                json.put(KEY_71, jsonArray71);
            }
            if (data.field72 != null) {
                final JSONObject jsonMap72 = new JSONObject();
                for (final Map.Entry<String, String> entry : data.field72.entrySet()) {
                    if (entry.getValue() != null) {
                        jsonMap72.put(entry.getKey(), entry.getValue());
                    }
                }
                json.put(KEY_72, jsonMap72);
            }
            json.put(KEY_73, data.field73);
            if (data.field74 != null) {
                final JSONArray jsonArray74 = new JSONArray();
                for (final String arrayItem : data.field74) {
                    if (arrayItem != null) {
                        jsonArray74.put(arrayItem);
                    }
                }
                json.put(KEY_74, jsonArray74);
            }
            if (data.field75 != null) {
                final JSONArray jsonArray75 = new JSONArray();
                for (final String arrayItem : data.field75) {
                    if (arrayItem != null) {
                        jsonArray75.put(arrayItem);
                    }
                }
                json.put(KEY_75, jsonArray75);
            }
            json.put(KEY_76, data.field76);
            json.put(KEY_77, data.field77);
            if (data.field78 != null) {
                final JSONArray jsonArray78 = new JSONArray();
                for (final String arrayItem : data.field78) {
                    if (arrayItem != null) {
                        jsonArray78.put(arrayItem);
                    }
                }
                json.put(KEY_78, jsonArray78);
            }
            if (data.field79 != null) {
                final JSONArray jsonArray79 = new JSONArray();
                for (final String arrayItem : data.field79) {
                    if (arrayItem != null) {
                        jsonArray79.put(arrayItem);
                    }
                }
                json.put(KEY_79, jsonArray79);
            }
            if (data.field80 != null) {
                final JSONArray jsonArray80 = new JSONArray();
                for (final String arrayItem : data.field80) {
                    if (arrayItem != null) {
                        jsonArray80.put(arrayItem);
                    }
                }
                json.put(KEY_80, jsonArray80);
            }
            if (data.field81 != null) {
                final JSONArray jsonArray81 = new JSONArray();
                for (final String arrayItem : data.field81) {
                    if (arrayItem != null) {
                        jsonArray81.put(arrayItem);
                    }
                }
                json.put(KEY_81, jsonArray81);
            }
            json.put(KEY_82, data.field82);
            if (data.field83 != null) {
                final JSONArray jsonArray83 = new JSONArray();
                for (final String arrayItem : data.field83) {
                    if (arrayItem != null) {
                        jsonArray83.put(arrayItem);
                    }
                }
                json.put(KEY_83, jsonArray83);
            }
            json.put(KEY_84, data.field84);
            if (data.field85 != null) {
                final JSONArray jsonArray85 = new JSONArray();
                for (final String arrayItem : data.field85) {
                    if (arrayItem != null) {
                        jsonArray85.put(arrayItem);
                    }
                }
                json.put(KEY_85, jsonArray85);
            }
            json.put(KEY_86, data.field86);
            json.put(KEY_87, data.field87);
            json.put(KEY_88, data.field88);
            json.put(KEY_89, data.field89);
            json.put(KEY_90, data.field90);
            json.put(KEY_91, data.field91);
            if (data.field92 != null) {
                final JSONArray jsonArray92 = new JSONArray();
                for (final String arrayItem : data.field92) {
                    if (arrayItem != null) {
                        jsonArray92.put(arrayItem);
                    }
                }
                json.put(KEY_92, jsonArray92);
            }
            if (data.field93 != null) {
                final JSONArray jsonArray93 = new JSONArray();
                for (final String arrayItem : data.field93) {
                    if (arrayItem != null) {
                        jsonArray93.put(arrayItem);
                    }
                }
                json.put(KEY_93, jsonArray93);
            }
            json.put(KEY_94, data.field94);
            json.put(KEY_95, data.field95);
            json.put(KEY_96, data.field96);
            json.put(KEY_97, data.field97);
            if (data.field98 != null) {
                final JSONArray jsonArray98 = new JSONArray();
                for (final ElementRecord arrayItem : data.field98) {
                    if (arrayItem != null) {
                        jsonArray98.put(arrayItem.toJsonObject());
                    }
                }
                json.put(KEY_98, jsonArray98);
            }
            if (data.field99 != null) {
                final JSONArray jsonArray99 = new JSONArray();
                for (final SpyRecord arrayItem : data.field99) {
                    if (arrayItem != null) {
                        jsonArray99.put(arrayItem.toJsonObject());
                    }
                }
                json.put(KEY_99, jsonArray99);
            }
            json.put(KEY_100, data.field100);
            json.put(KEY_101, data.field101);
            json.put(KEY_102, data.field102);
            json.put(KEY_103, data.field103);
            json.put(KEY_104, data.field104);
            json.put(KEY_105, data.field105);
            json.put(KEY_106, data.field106);
            json.put(KEY_107, data.field107);
            json.put(KEY_108, data.field108);
            json.put(KEY_109, data.field109);
            if (data.field110 != null) {
                final JSONArray jsonArray110 = new JSONArray();
                for (final String arrayItem : data.field110) {
                    if (arrayItem != null) {
                        jsonArray110.put(arrayItem);
                    }
                }
                json.put(KEY_110, jsonArray110);
            }
            json.put(KEY_111, data.field111);
            json.put(KEY_112, data.field112);
            json.put(KEY_113, data.field113);
            json.put(KEY_114, data.field114);
            json.put(KEY_115, data.field115);
            json.put(KEY_116, data.field116);
            json.put(KEY_117, data.field117);
            json.put(KEY_118, data.field118);
            json.put(KEY_119, data.field119);
            if (data.field120 != null) {
                final JSONArray jsonArray120 = new JSONArray();
                for (final ConfigData arrayItem : data.field120) {
                    if (arrayItem != null) {
                        jsonArray120.put(arrayItem.toJsonObject());
                    }
                }
                json.put(KEY_120, jsonArray120);
            }
            json.put(KEY_121, data.field121);
            json.put(KEY_122, data.field122);
            json.put(KEY_123, data.field123);
            if (data.field124 != null) {
                final JSONArray jsonArray124 = new JSONArray();
                for (final SignalPayload arrayItem : data.field124) {
                    if (arrayItem != null) {
                        jsonArray124.put(arrayItem.toJson());
                    }
                }
                json.put(KEY_124, jsonArray124);
            }
            json.put(KEY_125, data.field125);
            if (data.field126 != null) {
                final JSONArray jsonArray126 = new JSONArray();
                for (final PackageEntry arrayItem : data.field126) {
                    if (arrayItem != null) {
                        jsonArray126.put(arrayItem.toJsonObject());
                    }
                }
                json.put(KEY_126, jsonArray126);
            }

            return json;
        } catch (final JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    public static void fromJson(final DataRecord data, final JSONObject json)
            throws JsonParseException {
        try {
            if (!json.isNull(KEY_01)) {
                data.field01 = json.getBoolean(KEY_01);
            }
            if (!json.isNull(KEY_02)) {
                data.field02 = json.getString(KEY_02);
            }
            if (!json.isNull(KEY_03)) {
                data.field03 = json.getString(KEY_03);
            }
            if (!json.isNull(KEY_04)) {
                data.field04 = json.getString(KEY_04);
            }
            if (!json.isNull(KEY_05)) {
                data.field05 = json.getString(KEY_05);
            }
            if (!json.isNull(KEY_06)) {
                data.field06 = json.getString(KEY_06);
            }
            if (!json.isNull(KEY_07)) {
                data.field07 = new ArrayList<>();
                final JSONArray jsonArray07 = json.optJSONArray(KEY_07);
                if (jsonArray07 != null) {
                    for (int i = 0; i < jsonArray07.length(); ++i) {
                        data.field07.add(jsonArray07.getString(i));
                    }
                }
            }
            if (!json.isNull(KEY_08)) {
                data.field08 = new ArrayList<>();
                final JSONArray jsonArray08 = json.optJSONArray(KEY_08);
                if (jsonArray08 != null) {
                    for (int i = 0; i < jsonArray08.length(); ++i) {
                        data.field08.add(jsonArray08.getString(i));
                    }
                }
            }
            if (!json.isNull(KEY_09)) {
                data.field09 = json.getString(KEY_09);
            }
            if (!json.isNull(KEY_10)) {
                data.field10 = json.getString(KEY_10);
            }
            if (!json.isNull(KEY_11)) {
                data.field11 = json.getBoolean(KEY_11);
            }
            if (!json.isNull(KEY_12)) {
                data.field12 = json.getBoolean(KEY_12);
            }
            if (!json.isNull(KEY_13)) {
                data.field13 = json.getString(KEY_13);
            }
            if (!json.isNull(KEY_14)) {
                data.field14 = json.getString(KEY_14);
            }
            if (!json.isNull(KEY_15)) {
                data.field15 = json.getString(KEY_15);
            }
            if (!json.isNull(KEY_16)) {
                data.field16 = json.getString(KEY_16);
            }
            if (!json.isNull(KEY_17)) {
                data.field17 = json.getLong(KEY_17);
            }
            if (!json.isNull(KEY_18)) {
                data.field18 = json.getString(KEY_18);
            }
            if (!json.isNull(KEY_19)) {
                data.field19 = json.getInt(KEY_19);
            }
            if (!json.isNull(KEY_20)) {
                data.field20 = json.getString(KEY_20);
            }
            if (!json.isNull(KEY_21)) {
                data.field21 = json.getBoolean(KEY_21);
            }
            if (!json.isNull(KEY_22)) {
                data.field22 = json.getBoolean(KEY_22);
            }
            if (!json.isNull(KEY_23)) {
                data.field23 = json.getBoolean(KEY_23);
            }
            if (!json.isNull(KEY_24)) {
                data.field24 = json.getInt(KEY_24);
            }
            if (!json.isNull(KEY_25)) {
                data.field25 = json.getDouble(KEY_25);
            }
            if (!json.isNull(KEY_26)) {
                data.field26 = json.getInt(KEY_26);
            }
            if (!json.isNull(KEY_27)) {
                data.field27 = json.getBoolean(KEY_27);
            }
            if (!json.isNull(KEY_28)) {
                data.field28 = json.getString(KEY_28);
            }
            if (!json.isNull(KEY_29)) {
                data.field29 = json.getString(KEY_29);
            }
            if (!json.isNull(KEY_30)) {
                data.field30 = json.getString(KEY_30);
            }
            if (!json.isNull(KEY_31)) {
                data.field31 = json.getString(KEY_31);
            }
            if (!json.isNull(KEY_32)) {
                data.field32 = json.getString(KEY_32);
            }
            if (!json.isNull(KEY_33)) {
                data.field33 = json.getString(KEY_33);
            }
            if (!json.isNull(KEY_34)) {
                data.field34 = json.getString(KEY_34);
            }
            if (!json.isNull(KEY_35)) {
                data.field35 = json.getString(KEY_35);
            }
            if (!json.isNull(KEY_36)) {
                data.field36 = json.getString(KEY_36);
            }
            if (!json.isNull(KEY_37)) {
                data.field37 = json.getString(KEY_37);
            }
            if (!json.isNull(KEY_38)) {
                data.field38 = json.getLong(KEY_38);
            }
            if (!json.isNull(KEY_39)) {
                data.field39 = json.getDouble(KEY_39);
            }
            if (!json.isNull(KEY_40)) {
                data.field40 = json.getDouble(KEY_40);
            }
            if (!json.isNull(KEY_41)) {
                data.field41 = (float) json.getDouble(KEY_41);
            }
            if (!json.isNull(KEY_42)) {
                data.field42 = json.getLong(KEY_42);
            }
            if (!json.isNull(KEY_43)) {
                data.field43 = json.getString(KEY_43);
            }
            if (!json.isNull(KEY_44)) {
                data.field44 = json.getBoolean(KEY_44);
            }
            if (!json.isNull(KEY_45)) {
                data.field45 = json.getBoolean(KEY_45);
            }
            if (!json.isNull(KEY_46)) {
                data.field46 = json.getString(KEY_46);
            }
            if (!json.isNull(KEY_47)) {
                data.field47 = json.getString(KEY_47);
            }
            if (!json.isNull(KEY_48)) {
                data.field48 = json.getInt(KEY_48);
            }
            if (!json.isNull(KEY_49)) {
                data.field49 = json.getLong(KEY_49);
            }
            if (!json.isNull(KEY_50)) {
                data.field50 = json.getInt(KEY_50);
            }
            if (!json.isNull(KEY_51)) {
                data.field51 = json.getInt(KEY_51);
            }
            if (!json.isNull(KEY_52)) {
                data.field52 = json.getInt(KEY_52);
            }
            if (!json.isNull(KEY_53)) {
                data.field53 = new ArrayList<>();
                final JSONArray jsonArray53 = json.optJSONArray(KEY_53);
                if (jsonArray53 != null) {
                    for (int i = 0; i < jsonArray53.length(); ++i) {
                        data.field53.add(jsonArray53.getString(i));
                    }
                }
            }
            if (!json.isNull(KEY_54)) {
                data.field54 = json.getLong(KEY_54);
            }
            if (!json.isNull(KEY_55)) {
                data.field55 = new ArrayList<>();
                final JSONArray jsonArray55 = json.optJSONArray(KEY_55);
                if (jsonArray55 != null) {
                    for (int i = 0; i < jsonArray55.length(); ++i) {
                        data.field55.add(jsonArray55.getInt(i));
                    }
                }
            }
            if (!json.isNull(KEY_56)) {
                AddressRecord2 compoundObject56 = new AddressRecord2();
                data.field56 = compoundObject56;
                compoundObject56.fromJson(json.getJSONObject(KEY_56));
            }
            if (!json.isNull(KEY_57)) {
                data.field57 = json.getBoolean(KEY_57);
            }
            if (!json.isNull(KEY_58)) {
                data.field58 = json.getLong(KEY_58);
            }
            if (!json.isNull(KEY_59)) {
                data.field59 = json.getLong(KEY_59);
            }
            if (!json.isNull(KEY_60)) {
                data.field60 = new ArrayList<>();
                final JSONArray jsonArray60 = json.optJSONArray(KEY_60);
                if (jsonArray60 != null) {
                    for (int i = 0; i < jsonArray60.length(); ++i) {
                        data.field60.add(jsonArray60.getString(i));
                    }
                }
            }
            if (!json.isNull(KEY_61)) {
                data.field61 = new ArrayList<>();
                final JSONArray jsonArray61 = json.optJSONArray(KEY_61);
                if (jsonArray61 != null) {
                    for (int i = 0; i < jsonArray61.length(); ++i) {
                        data.field61.add(jsonArray61.getString(i));
                    }
                }
            }
            if (!json.isNull(KEY_62)) {
                data.field62 = new ArrayList<>();
                final JSONArray jsonArray62 = json.optJSONArray(KEY_62);
                if (jsonArray62 != null) {
                    for (int i = 0; i < jsonArray62.length(); ++i) {
                        data.field62.add(jsonArray62.getString(i));
                    }
                }
            }
            if (!json.isNull(KEY_63)) {
                data.field63 = new ArrayList<>();
                final JSONArray jsonArray63 = json.optJSONArray(KEY_63);
                if (jsonArray63 != null) {
                    for (int i = 0; i < jsonArray63.length(); ++i) {
                        data.field63.add(jsonArray63.getString(i));
                    }
                }
            }
            if (!json.isNull(KEY_64)) {
                data.field64 = new ArrayList<>();
                final JSONArray jsonArray64 = json.optJSONArray(KEY_64);
                if (jsonArray64 != null) {
                    for (int i = 0; i < jsonArray64.length(); ++i) {
                        data.field64.add(jsonArray64.getString(i));
                    }
                }
            }
            if (!json.isNull(KEY_65)) {
                data.field65 = new ArrayList<>();
                final JSONArray jsonArray65 = json.optJSONArray(KEY_65);
                if (jsonArray65 != null) {
                    for (int i = 0; i < jsonArray65.length(); ++i) {
                        data.field65.add(jsonArray65.getString(i));
                    }
                }
            }
            if (!json.isNull(KEY_66)) {
                data.field66 = new ArrayList<>();
                final JSONArray jsonArray66 = json.optJSONArray(KEY_66);
                if (jsonArray66 != null) {
                    for (int i = 0; i < jsonArray66.length(); ++i) {
                        data.field66.add(jsonArray66.getString(i));
                    }
                }
            }
            if (!json.isNull(KEY_67)) {
                data.field67 = new ArrayList<>();
                final JSONArray jsonArray67 = json.optJSONArray(KEY_67);
                if (jsonArray67 != null) {
                    for (int i = 0; i < jsonArray67.length(); ++i) {
                        data.field67.add(jsonArray67.getString(i));
                    }
                }
            }
            if (!json.isNull(KEY_68)) {
                data.field68 = new ArrayList<>();
                final JSONArray jsonArray68 = json.optJSONArray(KEY_68);
                if (jsonArray68 != null) {
                    for (int i = 0; i < jsonArray68.length(); ++i) {
                        ItemRecord arrayItem68 = new ItemRecord();
                        arrayItem68.fromJson(jsonArray68.getJSONObject(i));
                        data.field68.add(arrayItem68);
                    }
                }
            }
            if (!json.isNull(KEY_69)) {
                data.field69 = json.getString(KEY_69);
            }
            if (!json.isNull(KEY_70)) {
                data.field70 = new ArrayList<>();
                final JSONArray jsonArray70 = json.optJSONArray(KEY_70);
                if (jsonArray70 != null) {
                    for (int i = 0; i < jsonArray70.length(); ++i) {
                        data.field70.add(jsonArray70.getString(i));
                    }
                }
            }
            if (!json.isNull(KEY_71)) {
                data.field71 = new ArrayList<>();
                final JSONArray jsonArray71 = json.optJSONArray(KEY_71);
                if (jsonArray71 != null) {
                    for (int i = 0; i < jsonArray71.length(); ++i) {
                        data.field71.add(jsonArray71.getString(i));
                    }
                }
            }
            if (!json.isNull(KEY_72)) {
                data.field72 = new HashMap<>();
                final JSONObject jsonObject72 = json.optJSONObject(KEY_72);
                if (jsonObject72 != null) {
                    for (final Iterator<String> i = jsonObject72.keys(); i.hasNext(); ) {
                        final String key = i.next();
                        data.field72.put(key, jsonObject72.getString(key));
                    }
                }
            }
            if (!json.isNull(KEY_73)) {
                data.field73 = json.getBoolean(KEY_73);
            }
            if (!json.isNull(KEY_74)) {
                data.field74 = new ArrayList<>();
                final JSONArray jsonArray74 = json.optJSONArray(KEY_74);
                if (jsonArray74 != null) {
                    for (int i = 0; i < jsonArray74.length(); ++i) {
                        data.field74.add(jsonArray74.getString(i));
                    }
                }
            }
            if (!json.isNull(KEY_75)) {
                data.field75 = new ArrayList<>();
                final JSONArray jsonArray75 = json.optJSONArray(KEY_75);
                if (jsonArray75 != null) {
                    for (int i = 0; i < jsonArray75.length(); ++i) {
                        data.field75.add(jsonArray75.getString(i));
                    }
                }
            }
            if (!json.isNull(KEY_76)) {
                data.field76 = json.getString(KEY_76);
            }
            if (!json.isNull(KEY_77)) {
                data.field77 = json.getBoolean(KEY_77);
            }
            if (!json.isNull(KEY_78)) {
                data.field78 = new ArrayList<>();
                final JSONArray jsonArray78 = json.optJSONArray(KEY_78);
                if (jsonArray78 != null) {
                    for (int i = 0; i < jsonArray78.length(); ++i) {
                        data.field78.add(jsonArray78.getString(i));
                    }
                }
            }
            if (!json.isNull(KEY_79)) {
                data.field79 = new ArrayList<>();
                final JSONArray jsonArray79 = json.optJSONArray(KEY_79);
                if (jsonArray79 != null) {
                    for (int i = 0; i < jsonArray79.length(); ++i) {
                        data.field79.add(jsonArray79.getString(i));
                    }
                }
            }
            if (!json.isNull(KEY_80)) {
                data.field80 = new ArrayList<>();
                final JSONArray jsonArray80 = json.optJSONArray(KEY_80);
                if (jsonArray80 != null) {
                    for (int i = 0; i < jsonArray80.length(); ++i) {
                        data.field80.add(jsonArray80.getString(i));
                    }
                }
            }
            if (!json.isNull(KEY_81)) {
                data.field81 = new ArrayList<>();
                final JSONArray jsonArray81 = json.optJSONArray(KEY_81);
                if (jsonArray81 != null) {
                    for (int i = 0; i < jsonArray81.length(); ++i) {
                        data.field81.add(jsonArray81.getString(i));
                    }
                }
            }
            if (!json.isNull(KEY_82)) {
                data.field82 = json.getInt(KEY_82);
            }
            if (!json.isNull(KEY_83)) {
                data.field83 = new ArrayList<>();
                final JSONArray jsonArray83 = json.optJSONArray(KEY_83);
                if (jsonArray83 != null) {
                    for (int i = 0; i < jsonArray83.length(); ++i) {
                        data.field83.add(jsonArray83.getString(i));
                    }
                }
            }
            if (!json.isNull(KEY_84)) {
                data.field84 = json.getBoolean(KEY_84);
            }
            if (!json.isNull(KEY_85)) {
                data.field85 = new ArrayList<>();
                final JSONArray jsonArray85 = json.optJSONArray(KEY_85);
                if (jsonArray85 != null) {
                    for (int i = 0; i < jsonArray85.length(); ++i) {
                        data.field85.add(jsonArray85.getString(i));
                    }
                }
            }
            if (!json.isNull(KEY_86)) {
                data.field86 = json.getString(KEY_86);
            }
            if (!json.isNull(KEY_87)) {
                data.field87 = json.getLong(KEY_87);
            }
            if (!json.isNull(KEY_88)) {
                data.field88 = json.getLong(KEY_88);
            }
            if (!json.isNull(KEY_89)) {
                data.field89 = json.getLong(KEY_89);
            }
            if (!json.isNull(KEY_90)) {
                data.field90 = json.getString(KEY_90);
            }
            if (!json.isNull(KEY_91)) {
                data.field91 = json.getString(KEY_91);
            }
            if (!json.isNull(KEY_92)) {
                data.field92 = new ArrayList<>();
                final JSONArray jsonArray92 = json.optJSONArray(KEY_92);
                if (jsonArray92 != null) {
                    for (int i = 0; i < jsonArray92.length(); ++i) {
                        data.field92.add(jsonArray92.getString(i));
                    }
                }
            }
            if (!json.isNull(KEY_93)) {
                data.field93 = new ArrayList<>();
                final JSONArray jsonArray93 = json.optJSONArray(KEY_93);
                if (jsonArray93 != null) {
                    for (int i = 0; i < jsonArray93.length(); ++i) {
                        data.field93.add(jsonArray93.getString(i));
                    }
                }
            }
            if (!json.isNull(KEY_94)) {
                data.field94 = json.getBoolean(KEY_94);
            }
            if (!json.isNull(KEY_95)) {
                data.field95 = json.getBoolean(KEY_95);
            }
            if (!json.isNull(KEY_96)) {
                data.field96 = json.getString(KEY_96);
            }
            if (!json.isNull(KEY_97)) {
                data.field97 = json.getString(KEY_97);
            }
            if (!json.isNull(KEY_98)) {
                data.field98 = new ArrayList<>();
                final JSONArray jsonArray98 = json.optJSONArray(KEY_98);
                if (jsonArray98 != null) {
                    for (int i = 0; i < jsonArray98.length(); ++i) {
                        ElementRecord arrayItem98 = new ElementRecord();
                        arrayItem98.fromJson(jsonArray98.getJSONObject(i));
                        data.field98.add(arrayItem98);
                    }
                }
            }
            if (!json.isNull(KEY_99)) {
                data.field99 = new ArrayList<>();
                final JSONArray jsonArray99 = json.optJSONArray(KEY_99);
                if (jsonArray99 != null) {
                    for (int i = 0; i < jsonArray99.length(); ++i) {
                        SpyRecord arrayItem99 = new SpyRecord();
                        arrayItem99.fillFromJson(jsonArray99.getJSONObject(i));
                        data.field99.add(arrayItem99);
                    }
                }
            }
            if (!json.isNull(KEY_100)) {
                data.field100 = json.getLong(KEY_100);
            }
            if (!json.isNull(KEY_101)) {
                data.field101 = json.getLong(KEY_101);
            }
            if (!json.isNull(KEY_102)) {
                data.field102 = json.getLong(KEY_102);
            }
            if (!json.isNull(KEY_103)) {
                data.field103 = json.getString(KEY_103);
            }
            if (!json.isNull(KEY_104)) {
                data.field104 = json.getInt(KEY_104);
            }
            if (!json.isNull(KEY_105)) {
                data.field105 = json.getLong(KEY_105);
            }
            if (!json.isNull(KEY_106)) {
                data.field106 = json.getString(KEY_106);
            }
            if (!json.isNull(KEY_107)) {
                data.field107 = json.getString(KEY_107);
            }
            if (!json.isNull(KEY_108)) {
                data.field108 = json.getString(KEY_108);
            }
            if (!json.isNull(KEY_109)) {
                data.field109 = json.getString(KEY_109);
            }
            if (!json.isNull(KEY_110)) {
                data.field110 = new ArrayList<>();
                final JSONArray jsonArray110 = json.optJSONArray(KEY_110);
                if (jsonArray110 != null) {
                    for (int i = 0; i < jsonArray110.length(); ++i) {
                        data.field110.add(jsonArray110.getString(i));
                    }
                }
            }
            if (!json.isNull(KEY_111)) {
                data.field111 = json.getLong(KEY_111);
            }
            if (!json.isNull(KEY_112)) {
                data.field112 = json.getString(KEY_112);
            }
            if (!json.isNull(KEY_113)) {
                data.field113 = json.getString(KEY_113);
            }
            if (!json.isNull(KEY_114)) {
                data.field114 = json.getString(KEY_114);
            }
            if (!json.isNull(KEY_115)) {
                data.field115 = json.getInt(KEY_115);
            }
            if (!json.isNull(KEY_116)) {
                data.field116 = json.getLong(KEY_116);
            }
            if (!json.isNull(KEY_117)) {
                data.field117 = json.getString(KEY_117);
            }
            if (!json.isNull(KEY_118)) {
                data.field118 = json.getString(KEY_118);
            }
            if (!json.isNull(KEY_119)) {
                data.field119 = json.getString(KEY_119);
            }
            if (!json.isNull(KEY_120)) {
                data.field120 = new ArrayList<>();
                final JSONArray jsonArray120 = json.optJSONArray(KEY_120);
                if (jsonArray120 != null) {
                    for (int i = 0; i < jsonArray120.length(); ++i) {
                        ConfigData arrayItem120 = new ConfigData();
                        arrayItem120.fromJson(jsonArray120.getJSONObject(i));
                        data.field120.add(arrayItem120);
                    }
                }
            }
            if (!json.isNull(KEY_121)) {
                data.field121 = json.getString(KEY_121);
            }
            if (!json.isNull(KEY_122)) {
                data.field122 = json.getString(KEY_122);
            }
            if (!json.isNull(KEY_123)) {
                data.field123 = json.getLong(KEY_123);
            }
            if (!json.isNull(KEY_124)) {
                data.field124 = new ArrayList<>();
                final JSONArray jsonArray124 = json.optJSONArray(KEY_124);
                if (jsonArray124 != null) {
                    for (int i = 0; i < jsonArray124.length(); ++i) {
                        SignalPayload arrayItem124 = new SignalPayload();
                        arrayItem124.fromJson(jsonArray124.getJSONObject(i));
                        data.field124.add(arrayItem124);
                    }
                }
            }
            if (!json.isNull(KEY_125)) {
                data.field125 = json.getLong(KEY_125);
            }
            if (!json.isNull(KEY_126)) {
                data.field126 = new ArrayList<>();
                final JSONArray jsonArray126 = json.optJSONArray(KEY_126);
                if (jsonArray126 != null) {
                    for (int i = 0; i < jsonArray126.length(); ++i) {
                        PackageEntry arrayItem126 = new PackageEntry();
                        arrayItem126.fromJson(jsonArray126.getJSONObject(i));
                        data.field126.add(arrayItem126);
                    }
                }
            }

        } catch (final JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
