#!/bin/bash
# Does the Android steps Maven has no plugin for: puts the AARs' classes on the class path, builds R
# and the resource apk with Debian's aapt, writes Robolectric's test config and builds the stand-in
# native library.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$1
mkdir -p "$T"

# AARs: classes onto the class path; their resources get the fixes Debian's aapt v1 needs.
mkdir -p "$T/classes" "$T/aar" "$T/generated-sources/r" "$T/native" "$T/test-classes/com/android/tools"
res=() pkgs=()
for aar in "$T"/aars/*.aar; do
  n=$(basename "$aar" .aar) d="$T/aar/$(basename "$aar" .aar)"
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -qo "$aar" -d "$d"
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's|<id name="([^"]*)"[[:space:]]*/>|<item type="id" name="\1"/>|g' \
        -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' {} +
      find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +
    fi
  fi
  if [ -f "$d/classes.jar" ]; then
    unzip -qqo "$d/classes.jar" -d "$T/classes" -x "META-INF/*" 2>/dev/null || true
    unzip -qqo "$d/classes.jar" "META-INF/*.kotlin_module" -d "$T/classes" 2>/dev/null || true
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
aapt package -f -m --auto-add-overlay -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -F "$T/resources.ap_" --extra-packages "$(IFS=:; echo "${pkgs[*]}")"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.secure.freyawallet
PROPS

gcc -shared -fPIC -o "$T/native/libTrustWalletCore.so" stubs/native/TrustWalletCore.c
