#!/bin/sh
# Stand-in for the realtime service (Pusher's websocket endpoint): starts it alone on 127.0.0.1 after a build
# (target/classes). Usage, from the project root: sh stubs/realtimeserver/run.sh [port]   (default 8094, the app's
# default pusher.port). Its key and secret: -Drealtime.key= / -Drealtime.secret= in JAVA_OPTS (the backend
# stand-in signs channel auth with the same settings).
R="${M2_REPO:-$HOME/.m2/repository}"
KV=$(sed -n 's:.*<kotlin.version>\(.*\)</kotlin.version>.*:\1:p' pom.xml)
GV=$(sed -n 's:.*<artifactId>gson</artifactId><version>\([^<]*\)<.*:\1:p' pom.xml)
CP="target/classes:$R/org/jetbrains/kotlin/kotlin-stdlib/$KV/kotlin-stdlib-$KV.jar:$R/com/google/code/gson/gson/$GV/gson-$GV.jar:$R/org/java-websocket/Java-WebSocket/1.5.3/Java-WebSocket-1.5.3.jar:$(ls $R/org/slf4j/slf4j-api/*/slf4j-api-*.jar 2>/dev/null | head -1)"
exec java $JAVA_OPTS -cp "$CP" realtimeserver.RealtimeServerKt "$@"
