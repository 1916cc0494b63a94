package com.alvotia.core;

// String constants decoded when the class is initialized.
public final class StringConstants2 {

    public static final String constant001 = StringDecoder.decode(new byte[]{});

    public static final String constant002 = StringDecoder.decode(new byte[]{});

    public static final String constant003 = StringDecoder.decode(new byte[]{});

    public static final String constant004 = StringDecoder.decode(new byte[]{});

    public static final String constant005 = StringDecoder.decode(new byte[]{});

    public static final String constant006 = StringDecoder.decode(new byte[]{});

    public static final String constant007 = StringDecoder.decode(new byte[]{});

    public static final String constant008 = StringDecoder.decode(new byte[]{});

    public static final String constant009 = StringDecoder.decode(new byte[]{});

    public static final String constant010 = StringDecoder.decode(new byte[]{});

    public static final String constant011 = StringDecoder.decode(new byte[]{});

    public static final String constant012 = StringDecoder.decode(new byte[]{});

    public static final String constant013 = StringDecoder.decode(new byte[]{});

    public static final String constant014 = StringDecoder.decode(new byte[]{});

    public static final String constant015 = StringDecoder.decode(new byte[]{});

    public static final String constant016 = StringDecoder.decode(new byte[]{});

    public static final String constant017 = StringDecoder.decode(new byte[]{});

    public static final String constant018 = StringDecoder.decode(new byte[]{});

    public static final String constant019 = StringDecoder.decode(new byte[]{});

    public static final String constant020 = StringDecoder.decode(new byte[]{});

    public static final String constant021 = StringDecoder.decode(new byte[]{});

    public static final String constant022 = StringDecoder.decode(new byte[]{});

    public static final String constant023 = StringDecoder.decode(new byte[]{});

    public static final String constant024 = StringDecoder.decode(new byte[]{});

    public static final String constant025 = StringDecoder.decode(new byte[]{});

    public static final String constant026 = StringDecoder.decode(new byte[]{});

    public static final String constant027 = StringDecoder.decode(new byte[]{});

    public static final String constant028 = StringDecoder.decode(new byte[]{});

    public static final String constant029 = StringDecoder.decode(new byte[]{});

    public static final String constant030 = StringDecoder.decode(new byte[]{});

    public static final String constant031 = StringDecoder.decode(new byte[]{});

    public static final String constant032 = StringDecoder.decode(new byte[]{});

    public static final String constant033 = StringDecoder.decode(new byte[]{});

    public static final String constant034 = StringDecoder.decode(new byte[]{});

    public static final String constant035 = StringDecoder.decode(new byte[]{});

    public static final String constant036 = StringDecoder.decode(new byte[]{});

    public static final String constant037 = StringDecoder.decode(new byte[]{});

    public static final String constant038 = StringDecoder.decode(new byte[]{});

    public static final String constant039 = StringDecoder.decode(new byte[]{});

    public static final String constant040 = StringDecoder.decode(new byte[]{});

    public static final String constant041 = StringDecoder.decode(new byte[]{});

    public static final String constant042 = StringDecoder.decode(new byte[]{});

    public static final String constant043 = StringDecoder.decode(new byte[]{});

    public static final String constant044 = StringDecoder.decode(new byte[]{});

    public static final String constant045 = StringDecoder.decode(new byte[]{});

    public static final String constant046 = StringDecoder.decode(new byte[]{});

    public static final String constant047 = StringDecoder.decode(new byte[]{});

    public static final String constant048 = StringDecoder.decode(new byte[]{});

    public static final String constant049 = StringDecoder.decode(new byte[]{});

    public static final String constant050 = StringDecoder.decode(new byte[]{});

    public static final String constant051 = StringDecoder.decode(new byte[]{});

    public static final String constant052 = StringDecoder.decode(new byte[]{});

    public static final String constant053 = StringDecoder.decode(new byte[]{});

    public static final String constant054 = StringDecoder.decode(new byte[]{});

    public static final String constant055 = StringDecoder.decode(new byte[]{});

    public static final String constant056 = StringDecoder.decode(new byte[]{});

    public static final String constant057 = StringDecoder.decode(new byte[]{});

    public static final String constant058 = StringDecoder.decode(new byte[]{});

    public static final String constant059 = StringDecoder.decode(new byte[]{});

    public static final String constant060 = StringDecoder.decode(new byte[]{});

    public static final String constant061 = StringDecoder.decode(new byte[]{});

    public static final String constant062 = StringDecoder.decode(new byte[]{});

    public static final String constant063 = StringDecoder.decode(new byte[]{});

    public static final String constant064 = StringDecoder.decode(new byte[]{});

    public static final String constant065 = StringDecoder.decode(new byte[]{});

    public static final String constant066 = StringDecoder.decode(new byte[]{});

    public static final String constant067 = StringDecoder.decode(new byte[]{});

    public static final String constant068 = StringDecoder.decode(new byte[]{});

    public static final String constant069 = StringDecoder.decode(new byte[]{});

    public static final String constant070 = StringDecoder.decode(new byte[]{});

    public static final String constant071 = StringDecoder.decode(new byte[]{});

    public static final String constant072 = StringDecoder.decode(new byte[]{});

    public static final String constant073 = StringDecoder.decode(new byte[]{});

    public static final String constant074 = StringDecoder.decode(new byte[]{});

    public static final String constant075 = StringDecoder.decode(new byte[]{});

    public static final String constant076 = StringDecoder.decode(new byte[]{});

    public static final String constant077 = StringDecoder.decode(new byte[]{});

    public static final String constant078 = StringDecoder.decode(new byte[]{});

    public static final String constant079 = StringDecoder.decode(new byte[]{});

    public static final String constant080 = StringDecoder.decode(new byte[]{});

    public static final String constant081 = StringDecoder.decode(new byte[]{});

    public static final String constant082 = StringDecoder.decode(new byte[]{});

    public static final String constant083 = StringDecoder.decode(new byte[]{});

    public static final String constant084 = StringDecoder.decode(new byte[]{});

    public static final String constant085 = StringDecoder.decode(new byte[]{});

    public static final String constant086 = StringDecoder.decode(new byte[]{});

    public static final String constant087 = StringDecoder.decode(new byte[]{});

    public static final String constant088 = StringDecoder.decode(new byte[]{});

    public static final String constant089 = StringDecoder.decode(new byte[]{});

    public static final String constant090 = StringDecoder.decode(new byte[]{});

    public static final String constant091 = StringDecoder.decode(new byte[]{});

    public static final String constant092 = StringDecoder.decode(new byte[]{});

    public static final String constant093 = StringDecoder.decode(new byte[]{});

    public static final String constant094 = StringDecoder.decode(new byte[]{});

    public static final String constant095 = StringDecoder.decode(new byte[]{});

    public static final String constant096 = StringDecoder.decode(new byte[]{});

    public static final String constant097 = StringDecoder.decode(new byte[]{});

    public static final String constant098 = StringDecoder.decode(new byte[]{});

    public static final String constant099 = StringDecoder.decode(new byte[]{});

    public static final String constant100 = StringDecoder.decode(new byte[]{});

    public static final String constant101 = StringDecoder.decode(new byte[]{});

    public static final String constant102 = StringDecoder.decode(new byte[]{});

    public static final String constant103 = StringDecoder.decode(new byte[]{});

    public static final String constant104 = StringDecoder.decode(new byte[]{});

    public static final String constant105 = StringDecoder.decode(new byte[]{});

    public static final String constant106 = StringDecoder.decode(new byte[]{});

    public static final String constant107 = StringDecoder.decode(new byte[]{});

    public static final String constant108 = StringDecoder.decode(new byte[]{});

    public static final String constant109 = StringDecoder.decode(new byte[]{});

    public static final String constant110 = StringDecoder.decode(new byte[]{});

    public static final String constant111 = StringDecoder.decode(new byte[]{});

    public static final String constant112 = StringDecoder.decode(new byte[]{});

    public static final String constant113 = StringDecoder.decode(new byte[]{});

    public static final String constant114 = StringDecoder.decode(new byte[]{});

    public static final String constant115 = StringDecoder.decode(new byte[]{});

    public static final String constant116 = StringDecoder.decode(new byte[]{});

    public static final String constant117 = StringDecoder.decode(new byte[]{});

    public static final String constant118 = StringDecoder.decode(new byte[]{});

    public static final String constant119 = StringDecoder.decode(new byte[]{});

    public static final String constant120 = StringDecoder.decode(new byte[]{});

    public static final String constant121 = StringDecoder.decode(new byte[]{});

    public static final String constant122 = StringDecoder.decode(new byte[]{});

    public static final String constant123 = StringDecoder.decode(new byte[]{});

    public static final String constant124 = StringDecoder.decode(new byte[]{});

    public static final String constant125 = StringDecoder.decode(new byte[]{});

    public static final String constant126 = StringDecoder.decode(new byte[]{});

    public static final String constant127 = StringDecoder.decode(new byte[]{});

    public static final String constant128 = StringDecoder.decode(new byte[]{});

    public static final String constant129 = StringDecoder.decode(new byte[]{});

    public static final String constant130 = StringDecoder.decode(new byte[]{});

    public static final String constant131 = StringDecoder.decode(new byte[]{});

    public static final String constant132 = StringDecoder.decode(new byte[]{});

    public static final String constant133 = StringDecoder.decode(new byte[]{});

    public static final String constant134 = StringDecoder.decode(new byte[]{});

    public static final String constant135 = StringDecoder.decode(new byte[]{});

    public static final String constant136 = StringDecoder.decode(new byte[]{});

    public static final String constant137 = StringDecoder.decode(new byte[]{});

    public static final String constant138 = StringDecoder.decode(new byte[]{});

    public static final String constant139 = StringDecoder.decode(new byte[]{});

    public static final String constant140 = StringDecoder.decode(new byte[]{});

    public static final String constant141 = StringDecoder.decode(new byte[]{});

    public static final String constant142 = StringDecoder.decode(new byte[]{});

    public static final String constant143 = StringDecoder.decode(new byte[]{});

    public static final String constant144 = StringDecoder.decode(new byte[]{});

    public static final String constant145 = StringDecoder.decode(new byte[]{});

    public static final String constant146 = StringDecoder.decode(new byte[]{});

    public static final String constant147 = StringDecoder.decode(new byte[]{});

    public static final String constant148 = StringDecoder.decode(new byte[]{});

    public static final String constant149 = StringDecoder.decode(new byte[]{});

    public static final String constant150 = StringDecoder.decode(new byte[]{});

    public static final String constant151 = StringDecoder.decode(new byte[]{});

    public static final String constant152 = StringDecoder.decode(new byte[]{});

    public static final String constant153 = StringDecoder.decode(new byte[]{});

    public static final String constant154 = StringDecoder.decode(new byte[]{});

    public static final String constant155 = StringDecoder.decode(new byte[]{});

    public static final String constant156 = StringDecoder.decode(new byte[]{});

    public static final String constant157 = StringDecoder.decode(new byte[]{});

    public static final String constant158 = StringDecoder.decode(new byte[]{});

    public static final String constant159 = StringDecoder.decode(new byte[]{});

    public static final String constant160 = StringDecoder.decode(new byte[]{});

    public static final String constant161 = StringDecoder.decode(new byte[]{});

    public static final String constant162 = StringDecoder.decode(new byte[]{});

    public static final String constant163 = StringDecoder.decode(new byte[]{});

    public static final String constant164 = StringDecoder.decode(new byte[]{});

    public static final String constant165 = StringDecoder.decode(new byte[]{});

    public static final String constant166 = StringDecoder.decode(new byte[]{});

    public static final String constant167 = StringDecoder.decode(new byte[]{});

    public static final String constant168 = StringDecoder.decode(new byte[]{});

    public static final String constant169 = StringDecoder.decode(new byte[]{});

    public static final String constant170 = StringDecoder.decode(new byte[]{});

    public static final String constant171 = StringDecoder.decode(new byte[]{});

    public static final String constant172 = StringDecoder.decode(new byte[]{});

    public static final String constant173 = StringDecoder.decode(new byte[]{});

    public static final String constant174 = StringDecoder.decode(new byte[]{});

    public static final String constant175 = StringDecoder.decode(new byte[]{});

    public static final String constant176 = StringDecoder.decode(new byte[]{});

    public static final String constant177 = StringDecoder.decode(new byte[]{});

    public static final String constant178 = StringDecoder.decode(new byte[]{});

    public static final String constant179 = StringDecoder.decode(new byte[]{});

    public static final String constant180 = StringDecoder.decode(new byte[]{});

    public static final String constant181 = StringDecoder.decode(new byte[]{});

    public static final String constant182 = StringDecoder.decode(new byte[]{});

    public static final String constant183 = StringDecoder.decode(new byte[]{});

    public static final String constant184 = StringDecoder.decode(new byte[]{});

    public static final String constant185 = StringDecoder.decode(new byte[]{});

    public static final String constant186 = StringDecoder.decode(new byte[]{});

    public static final String constant187 = StringDecoder.decode(new byte[]{});

    public static final String constant188 = StringDecoder.decode(new byte[]{});

    public static final String constant189 = StringDecoder.decode(new byte[]{});

    public static final String constant190 = StringDecoder.decode(new byte[]{});

    public static final String constant191 = StringDecoder.decode(new byte[]{});

    public static final String constant192 = StringDecoder.decode(new byte[]{});

    public static final String constant193 = StringDecoder.decode(new byte[]{});

    public static final String constant194 = StringDecoder.decode(new byte[]{});

    public static final String constant195 = StringDecoder.decode(new byte[]{});

    public static final String constant196 = StringDecoder.decode(new byte[]{});

    public static final String constant197 = StringDecoder.decode(new byte[]{});

    public static final String constant198 = StringDecoder.decode(new byte[]{});

    public static final String constant199 = StringDecoder.decode(new byte[]{});

    public static final String constant200 = StringDecoder.decode(new byte[]{});

    public static final String constant201 = StringDecoder.decode(new byte[]{});

    public static final String constant202 = StringDecoder.decode(new byte[]{});

    public static final String constant203 = StringDecoder.decode(new byte[]{});

    public static final String constant204 = StringDecoder.decode(new byte[]{});

    public static final String constant205 = StringDecoder.decode(new byte[]{});

    public static final String constant206 = StringDecoder.decode(new byte[]{});

    public static final String constant207 = StringDecoder.decode(new byte[]{});

    public static final String constant208 = StringDecoder.decode(new byte[]{});

    public static final String constant209 = StringDecoder.decode(new byte[]{});

    public static final String constant210 = StringDecoder.decode(new byte[]{});

    public static final String constant211 = StringDecoder.decode(new byte[]{});

    public static final String constant212 = StringDecoder.decode(new byte[]{});

    public static final String constant213 = StringDecoder.decode(new byte[]{});

    public static final String constant214 = StringDecoder.decode(new byte[]{});

    public static final String constant215 = StringDecoder.decode(new byte[]{});

    // Config keys read by the trackers, scorers and scanners; hidden like the rest, each under its own
    // number so that no two keys meet.

    public static final String ACTIVITY_WINDOW_KEY = StringDecoder.decode(new byte[]{(byte) 0x7f, (byte) 1});

    public static final String BACKGROUND_LOCATION_REQUIRED = StringDecoder.decode(new byte[]{(byte) 0x7f, (byte) 2});

    public static final String CHECKSUM_ENABLED = StringDecoder.decode(new byte[]{(byte) 0x7f, (byte) 3});

    public static final String CHECKSUM_TIMEOUT_MS = StringDecoder.decode(new byte[]{(byte) 0x7f, (byte) 4});

    public static final String CLASSIFIER_THRESHOLD_KEY = StringDecoder.decode(new byte[]{(byte) 0x7f, (byte) 5});

    public static final String DEVICE_DATA_CACHE_AGE = StringDecoder.decode(new byte[]{(byte) 0x7f, (byte) 6});

    public static final String DWELL_GEOFENCE_ENABLED = StringDecoder.decode(new byte[]{(byte) 0x7f, (byte) 7});

    public static final String DWELL_LOITERING_DELAY = StringDecoder.decode(new byte[]{(byte) 0x7f, (byte) 8});

    public static final String FILE_HASH_ENABLED = StringDecoder.decode(new byte[]{(byte) 0x7f, (byte) 9});

    public static final String GEOFENCE_EXPIRATION = StringDecoder.decode(new byte[]{(byte) 0x7f, (byte) 10});

    public static final String GEOFENCE_MAX_RADIUS = StringDecoder.decode(new byte[]{(byte) 0x7f, (byte) 11});

    public static final String GEOFENCE_MIN_RADIUS = StringDecoder.decode(new byte[]{(byte) 0x7f, (byte) 12});

    public static final String GEOFENCE_PRIORITY = StringDecoder.decode(new byte[]{(byte) 0x7f, (byte) 13});

    public static final String GPS_PROVIDER_ENABLED = StringDecoder.decode(new byte[]{(byte) 0x7f, (byte) 14});

    public static final String HIGH_RANGE_KEY = StringDecoder.decode(new byte[]{(byte) 0x7f, (byte) 15});

    public static final String LOCATION_TIMEOUT = StringDecoder.decode(new byte[]{(byte) 0x7f, (byte) 16});

    public static final String LOW_RANGE_KEY = StringDecoder.decode(new byte[]{(byte) 0x7f, (byte) 17});

    public static final String MAX_SEARCH_RADIUS = StringDecoder.decode(new byte[]{(byte) 0x7f, (byte) 18});

    public static final String MIN_SEARCH_RADIUS = StringDecoder.decode(new byte[]{(byte) 0x7f, (byte) 19});

    public static final String MOTION_PROXIMITY_MAX_DISTANCE = StringDecoder.decode(new byte[]{(byte) 0x7f, (byte) 20});

    public static final String MOTION_PROXIMITY_SCORER_ENABLED = StringDecoder.decode(new byte[]{(byte) 0x7f, (byte) 21});

    public static final String MOTION_PROXIMITY_WEIGHT = StringDecoder.decode(new byte[]{(byte) 0x7f, (byte) 22});

    public static final String MOTION_SCORER_FACTOR = StringDecoder.decode(new byte[]{(byte) 0x7f, (byte) 23});

    public static final String MOTION_SIGNAL_SCORER_ENABLED = StringDecoder.decode(new byte[]{(byte) 0x7f, (byte) 24});

    public static final String MOTION_SIGNAL_SCORER_EPSILON = StringDecoder.decode(new byte[]{(byte) 0x7f, (byte) 25});

    public static final String MOTION_SIGNAL_SCORER_LEVEL = StringDecoder.decode(new byte[]{(byte) 0x7f, (byte) 26});

    public static final String MOTION_SIGNAL_SCORER_LIMIT = StringDecoder.decode(new byte[]{(byte) 0x7f, (byte) 27});

    public static final String MOTION_SIGNAL_SCORER_RATIO = StringDecoder.decode(new byte[]{(byte) 0x7f, (byte) 28});

    public static final String MOTION_SIGNAL_SCORER_SKIP_FILTER = StringDecoder.decode(new byte[]{(byte) 0x7f, (byte) 29});

    public static final String MOTION_SIGNAL_SCORER_SPREAD = StringDecoder.decode(new byte[]{(byte) 0x7f, (byte) 30});

    public static final String MOTION_SIMILARITY_CLAMP_LIMIT = StringDecoder.decode(new byte[]{(byte) 0x7f, (byte) 31});

    public static final String MOTION_SIMILARITY_LOWER_SPAN = StringDecoder.decode(new byte[]{(byte) 0x7f, (byte) 32});

    public static final String MOTION_SIMILARITY_PIVOT = StringDecoder.decode(new byte[]{(byte) 0x7f, (byte) 33});

    public static final String MOTION_SIMILARITY_SCORER_ENABLED = StringDecoder.decode(new byte[]{(byte) 0x7f, (byte) 34});

    public static final String MOTION_SIMILARITY_UPPER_SPAN = StringDecoder.decode(new byte[]{(byte) 0x7f, (byte) 35});

    public static final String MOTION_THRESHOLD_WINDOW_SIZE = StringDecoder.decode(new byte[]{(byte) 0x7f, (byte) 36});

    public static final String NETWORK_PROVIDER_ENABLED = StringDecoder.decode(new byte[]{(byte) 0x7f, (byte) 37});

    public static final String SCAN_EXTENDED_TYPES = StringDecoder.decode(new byte[]{(byte) 0x7f, (byte) 38});

    public static final String SCAN_LONG_WINDOW = StringDecoder.decode(new byte[]{(byte) 0x7f, (byte) 39});

    public static final String SCAN_SHORT_WINDOW = StringDecoder.decode(new byte[]{(byte) 0x7f, (byte) 40});

    public static final String SCAN_TYPES = StringDecoder.decode(new byte[]{(byte) 0x7f, (byte) 41});

    public static final String SPEED_RADIUS_WINDOW = StringDecoder.decode(new byte[]{(byte) 0x7f, (byte) 42});

    public static final String TRACKING_ENABLED = StringDecoder.decode(new byte[]{(byte) 0x7f, (byte) 43});

    public static final String VISITS_GEOFENCE_ENABLED = StringDecoder.decode(new byte[]{(byte) 0x7f, (byte) 44});

    public static final String VISITS_PREDICTOR_ENABLED = StringDecoder.decode(new byte[]{(byte) 0x7f, (byte) 45});
}
