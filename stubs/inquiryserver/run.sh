#!/bin/sh
# Stand-in for the ID-verification service's inquiry server: starts it alone on 127.0.0.1 after a build (target/classes).
# Usage, from the project root: sh stubs/inquiryserver/run.sh [port]   (default 8093, the app's default inquiry.url)
R="${M2_REPO:-$HOME/.m2/repository}"
KV=$(sed -n 's:.*<kotlin.version>\(.*\)</kotlin.version>.*:\1:p' pom.xml)
GV=$(sed -n 's:.*<artifactId>gson</artifactId><version>\([^<]*\)<.*:\1:p' pom.xml)
CP="target/classes:$R/org/jetbrains/kotlin/kotlin-stdlib/$KV/kotlin-stdlib-$KV.jar:$R/com/google/code/gson/gson/$GV/gson-$GV.jar"
exec java -cp "$CP" inquiryserver.InquiryServerKt "$@"
