#!/bin/sh
# Stand-in for the device-risk layer's upload server: starts it alone on 127.0.0.1 after a build (target/classes).
# Usage, from the project root: sh stubs/riskserver/run.sh [port]   (default 8092, the layer's default alvotia.api.url)
R="${M2_REPO:-$HOME/.m2/repository}"
KV=$(sed -n 's:.*<kotlin.version>\(.*\)</kotlin.version>.*:\1:p' pom.xml)
CP="target/classes:$R/org/jetbrains/kotlin/kotlin-stdlib/$KV/kotlin-stdlib-$KV.jar"
exec java -cp "$CP" riskserver.RiskServerKt "$@"
