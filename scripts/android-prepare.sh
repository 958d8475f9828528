#!/usr/bin/env bash
# Prepares the Android side of the Maven build (run by maven-antrun in generate-sources):
#  - unpacks every AAR that dependency:build-classpath listed, puts its classes.jar and libs/*.jar into the
#    class folders (compile-scope AARs into classes/, test-only ones into test-classes/);
#  - runs Debian's aapt over the app's res/ and every AAR's res/, writing R.java for the app and for every
#    library package that has resources, and the resources package Robolectric loads;
#  - writes Robolectric's test_config.properties.
# Usage: scripts/android-prepare.sh <build dir> <framework-res.apk>
set -euo pipefail
B=$(realpath -m "$1")
FW=$2
ROOT=$(pwd)
AARS=$B/aars
mkdir -p "$AARS" "$B/classes" "$B/test-classes/com/android/tools" "$B/generated-sources/r"

read_list() { [ -f "$1" ] && tr ':' '\n' < "$1" | grep '\.aar$' || true; }
folder() { # group's last part and artifact: two AARs may share a file name
  local d; d=$(dirname "$1"); echo "$(basename "$(dirname "$(dirname "$d")")")_$(basename "$(dirname "$d")")"; }

COMPILE=$(read_list "$B/aars-compile.txt")
TEST=$(read_list "$B/aars-test.txt")

unpack() { # aar, class folder
  local dir=$AARS/$(folder "$1")
  if [ ! -f "$dir/.unpacked" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$1" -d "$dir"
    touch "$dir/.unpacked"
  fi
  if [ ! -f "$2/.aar-$(basename "$dir")" ]; then
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$2"; fi
    done
    touch "$2/.aar-$(basename "$dir")"
  fi
}

RES_ARGS=()
PACKAGES=()
for aar in $COMPILE; do
  unpack "$aar" "$B/classes"
  dir=$AARS/$(folder "$aar")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    RES_ARGS+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    PACKAGES+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
for aar in $TEST; do
  if ! grep -qxF "$aar" <<< "$COMPILE"; then
    unpack "$aar" "$B/test-classes"
  fi
done

EXTRA=$(IFS=:; echo "${PACKAGES[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$ROOT/src/main/AndroidManifest.xml" -I "$FW" \
  -S "$ROOT/src/main/res" "${RES_ARGS[@]}" \
  -A "$ROOT/src/main/assets" \
  -J "$B/generated-sources/r" --extra-packages "$EXTRA" \
  -F "$B/resources.ap_"

cat > "$B/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$B/resources.ap_
android_custom_package=com.alsavo.user.ecity
EOF
