#!/usr/bin/env bash
# Prepares the build (run by Maven in generate-sources): the sources, the AAR classes, the Android resources.
# In:  src/main/java, left-out.txt, src/main/AndroidManifest.xml, src/main/res, and the AARs Maven copied to
#      target/aars/{main,test}/
# Out: target/app-src                            src/main/java less the files and folders in left-out.txt
#      target/classes, target/test-classes     classes.jar (+ libs/*.jar) of each main / test AAR
#      target/resources.ap_                      compiled resources (app + every library), for Robolectric
#      target/generated-sources/r/**/R.java      R for the app package and for each library package
#      target/test-classes/com/android/tools/test_config.properties   tells Robolectric where these are
# framework-res.apk is Android 10 (API 29): library resources for API 30+ are left out, and library
# values that name android: attributes newer than API 29 (android:lStar, ...) are dropped.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FW=/usr/share/android-framework-res/framework-res.apk
MANIFEST=$PWD/src/main/AndroidManifest.xml
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)

# R classes that the app's own code imports besides its manifest package; all hold the app's resources
APP_R_PKGS="com.nortavo.neighborfavor com.nortavo.neighborfavor.runner.features.shop.ui.impl com.nortavo.neighborfavor.runner.features.promos.ui.impl com.nortavo.neighborfavor.runner.features.profile.ui.impl com.nortavo.neighborfavor.app.profile resources res design app app.resources span com.alvotia"
# modules whose sources use their own R (bare R. without import, or an R import under another package name)
APP_R_PKGS="$APP_R_PKGS o4 favor.common theme ui.itempicker com.belritra.datacapture.core com.nortavo.neighborfavor.runner.feature com.nortavo.neighborfavor.runner.feature.cancel com.nortavo.neighborfavor.runner.feature.favor com.nortavo.neighborfavor.runner.feature.favor.components com.nortavo.neighborfavor.runner.feature.run.neighborhoods.map com.nortavo.neighborfavor.runner.feature.runnerReceipt com.nortavo.neighborfavor.runner.feature.session_satisfaction com.nortavo.neighborfavor.runner.feature.shopping com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.impl com.nortavo.neighborfavor.runner.features.credentials.ui com.nortavo.neighborfavor.runner.features.help.ui.impl com.nortavo.neighborfavor.runner.features.language.picker.ui.impl com.nortavo.neighborfavor.runner.features.profile.ui.api com.nortavo.neighborfavor.runner.profile com.nortavo.neighborfavor.runner.tools.navigation com.nortavo.neighborfavor.runner.uiComponents.appbar com.nortavo.neighborfavor.runner.views"

rm -rf "$T/app-src" && mkdir -p "$T"
cp -al src/main/java "$T/app-src"
sed -e 's/[[:space:]]*#.*//' -e '/^[[:space:]]*$/d' left-out.txt | while read -r p; do rm -rf "$T/app-src/${p#src/main/java/}"; done

rm -rf "$T/aar" "$T/aar-res" "$T/generated-sources/r"
mkdir -p "$T/aar-res" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"
for scope in main test; do
  classes=$T/classes; [ $scope = main ] || classes=$T/test-classes
  for aar in "$T/aars/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    lib="$T/aar/$scope/$(basename "$aar" .aar)"
    mkdir -p "$lib" && unzip -q -o "$aar" -d "$lib"
    for jar in "$lib"/classes.jar "$lib"/libs/*.jar; do
      [ -e "$jar" ] && unzip -q -o "$jar" -d "$classes"
    done
  done
done
aapt dump resources "$FW" | sed -n 's/.*android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' | sort -u > "$T/aar-res/framework-attrs.txt"

res_args=() pkgs=()
for lib in "$T"/aar/main/*/ "$T"/aar/test/*/; do
  [ -d "$lib/res" ] || continue
  [ -n "$(ls -A "$lib/res")" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -1)
  out="$T/aar-res/$(basename "$lib")"
  mkdir -p "$out"
  for dir in "$lib"/res/*/; do
    name=$(basename "$dir")
    # skip folders for API 30+ (e.g. values-v31, color-v31, values-night-v31)
    if [[ $name =~ -v([0-9]+)($|-) ]] && (( BASH_REMATCH[1] >= 30 )); then continue; fi
    cp -r "$dir" "$out/$name"
  done
  # aapt2-only syntax that aapt (v1) rejects: <id name=../>, <macro>, format= on android: attrs in styleables,
  # <dimen>30%</dimen> and unitless <dimen>4</dimen>,
  # and forward references @id/x to ids that another file creates (aapt v1 wants @+id/x)
  find "$out" -name '*.xml' ! -path '*/values*' -exec sed -i 's|"@id/|"@+id/|g' {} +
  find "$out" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's|<id name="([^"]*)"/>|<item type="id" name="\1"/>|g' \
    -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' \
    -e 's|<dimen name="([^"]*)">([0-9.]+%)</dimen>|<item name="\1" type="dimen">\2</item>|g' \
    -e 's|<dimen name="([^"]*)">(-?[0-9.]+)</dimen>|<item name="\1" type="dimen" format="float">\2</item>|g' {} +
  grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "$out" | sed -E 's|<macro name="([^"]+)">([^<]*)</macro>|s#@macro/\1([<"])#\2\\1#g|' > "$out.macros" || true
  if [ -s "$out.macros" ]; then
    find "$out" -name '*.xml' -exec sed -i -E -f "$out.macros" -e 's|<macro name="[^"]*">[^<]*</macro>||g' {} +
  fi
  # attributes that API 29 lacks: <item name="android:X"> is dropped; in a styleable, <attr name="android:X"/>
  # becomes a local attr "android_X" so that R.styleable.Foo_android_X (used by library code) still exists
  grep -rhoE 'name="android:[A-Za-z0-9_]+"' "$out" --include='*.xml' | sed 's/name="android:\(.*\)"/\1/' | sort -u \
    | comm -23 - "$T/aar-res/framework-attrs.txt" > "$out.unknown" || true
  if [ -s "$out.unknown" ]; then
    names="($(paste -sd'|' "$out.unknown"))"
    find "$out" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e "s#<attr name=\"android:$names\"/>#<attr name=\"android_\\1\" format=\"reference|string|color|dimension|boolean|integer|float|fraction\"/>#g" -e "s#<item name=\"android:$names\">[^<]*</item>##g" {} +
  fi
  res_args+=(-S "$out")
  [ "$pkg" = "$APP_PKG" ] || pkgs+=("$pkg")
done

extra=$(printf '%s\n' "${pkgs[@]}" $APP_R_PKGS | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FW" -S src/main/res "${res_args[@]}" \
  --extra-packages "$extra" -J "$T/generated-sources/r" -F "$T/resources.ap_"

# ButterKnife's R2: the app's R under another name
r=$T/generated-sources/r/$(echo "$APP_PKG" | tr . /)
sed 's/public final class R {/public final class R2 {/' "$r/R.java" > "$r/R2.java"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$MANIFEST
android_merged_assets=$PWD/src/main/assets
android_custom_package=$APP_PKG
PROPS
echo "android-res.sh: $(( ${#res_args[@]} / 2 )) library res folders, R for $APP_PKG + ${#pkgs[@]} library packages"
