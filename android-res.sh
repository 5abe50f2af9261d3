#!/usr/bin/env bash
# Takes the AARs apart (classes to the class path, res/ to aapt) and makes R and the resource apk with Debian's aapt.
# Usage: android-res.sh <basedir> <target>
set -euo pipefail
B=$1
T=$2
RES_DIRS=()
EXTRA_PKGS=(com.allelia.app.mark com.bigkoo.pickerview)
for scope in main test; do
    if [ $scope = main ]; then out=$T/classes; else out=$T/test-classes; fi
    mkdir -p "$out"
    for aar in "$T/aar-files/$scope"/*.aar; do
        [ -f "$aar" ] || continue
        d=$T/aar/$(basename "$aar" .aar)
        rm -rf "$d" && mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
        for jar in "$d"/classes.jar "$d"/libs/*.jar; do
            if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$out"; fi
        done
        if [ $scope = main ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
            RES_DIRS+=(-S "$d/res")
            EXTRA_PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
        fi
    done
done
ASSETS=()
if [ -d "$B/src/main/assets" ]; then ASSETS=(-A "$B/src/main/assets"); fi
mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$B/src/main/AndroidManifest.xml" -S "$B/src/main/res" -S "$B/stubs/res" "${RES_DIRS[@]}" "${ASSETS[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$T/generated-sources/r" -F "$T/resources.ap_" \
    --extra-packages "$(IFS=:; echo "${EXTRA_PKGS[*]}")"
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.galvaza.teacher
PROPS
