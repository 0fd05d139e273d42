#!/usr/bin/env bash
# Build step before compiling: puts the support libraries' classes (AARs) on the class paths,
# pins resource ids (public.xml), runs Debian's aapt to make R and the resources apk, and tells
# Robolectric where the app's manifest, resources and assets are.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t=${TARGET:-$base/target}
mkdir -p "$t/classes" "$t/test-classes" "$t/generated-sources/r"
libres=()
packages=()
for file in "$t"/aars/*.aar; do
  name=$(basename "$file" .aar)
  aar=$t/aars/$name
  [ -d "$aar" ] || unzip -qo "$file" -d "$aar"
  case "$name" in
    monitor-*|espresso-*) dest=$t/test-classes ;;
    *) dest=$t/classes ;;
  esac
  [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$dest"
  if [ "$dest" = "$t/classes" ] && [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    libres+=(-S "$aar/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
  fi
done
rm -rf "$t/res" && cp -r "$base/src/main/res" "$t/res"
python3 "$base/build/public_xml.py" "$base/src/main/java" "$t/res" "$t/res/values/public.xml"
mkdir -p "$base/src/main/assets"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay ${extra:+--extra-packages "$extra"} \
  -M "$base/src/main/AndroidManifest.xml" -S "$t/res" "${libres[@]}" -A "$base/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" -F "$t/resources.ap_"
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=com.norvelor.HealthCheck
PROPS
