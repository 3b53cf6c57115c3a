#!/usr/bin/env bash
# Resource step of the build (run by pom.xml, not by hand). First the AARs that Maven copied are
# unpacked: the classes of each go into the output folder, the res of those of compile scope into
# aapt. Then aapt packages src/main/res and the
# manifest, merged with the unpacked AARs' res, into resources.ap_, and makes R for the app, for
# each library package and for each package in build-r-packages.txt (all with the same ids).
# Then it tells Robolectric where the packaged resources and the manifest are.
set -euo pipefail
build=$1 framework=$2
root=$(cd "$(dirname "$0")" && pwd)
classes="$build/classes"
mkdir -p "$classes"
for aar in "$build"/aar-files/all/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar) dir="$build/aars/$(basename "$aar" .aar)"
  [ "$aar" -nt "$dir" ] || continue
  rm -rf "$dir" && mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' 2>/dev/null || true
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes" -x 'META-INF/*'
  done
  [ -e "$build/aar-files/main/$name.aar" ] || rm -rf "$dir/res"
done
res_args=()
[ -d "$root/src/main/res" ] && res_args+=(-S "$root/src/main/res")
packages=$(grep -v '^#' "$root/build-r-packages.txt" | tr -s ' \n' ':' | sed 's/:$//')
for lib in "$build"/aars/*/; do
  [ -d "$lib/res" ] && [ -n "$(ls -A "$lib/res")" ] || continue
  res_args+=(-S "$lib/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages="$packages:$pkg"
done
mkdir -p "$build/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" "${res_args[@]}" -I "$framework" \
  -J "$build/generated-sources/r" --extra-packages "$packages" -F "$build/resources.ap_"
config="$build/robolectric-config/com/android/tools"
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$build/resources.ap_
android_merged_assets=$root/src/main/assets
android_custom_package=com.dallevex.nimo
PROPS
