#!/usr/bin/env bash
# Resource step of the build (run by pom.xml, not by hand). First the AARs that Maven copied are
# unpacked: the classes of each go into the output folder, the res of those of compile or runtime
# scope into aapt (an <id name=.../> there is written as <item type="id" .../>, the form aapt 1
# reads; android:lStar, an API 31 attribute that the API 29 framework lacks, becomes a local attribute
# whose styleable field keeps its name). Then aapt packages src/main/res and the manifest, merged with
# the unpacked AARs' res, into resources.ap_, and makes R for the app; each library package and each package in
# build-r-packages.txt gets an R (and an R2, ButterKnife's copy) whose classes extend the app R's,
# so all share the same ids.
# Then it tells Robolectric where the packaged resources and the manifest are.
set -euo pipefail
build=$1 framework=$2
root=$(cd "$(dirname "$0")" && pwd)
classes="$build/classes"
mkdir -p "$classes" "$build/aars"
for dir in "$build"/aars/*/; do
  [ -e "$build/aar-files/all/$(basename "$dir").aar" ] || rm -rf "$dir"
done
for aar in "$build"/aar-files/all/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar) dir="$build/aars/$name"
  [ "$aar" -nt "$dir" ] || continue
  rm -rf "$dir" && mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' 2>/dev/null || true
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qq -o "$jar" -d "$classes" -x 'META-INF/*.MF' 'META-INF/*.SF' 'META-INF/*.RSA'
  done
  [ -e "$build/aar-files/main/$name.aar" ] || rm -rf "$dir/res"
  [ -d "$dir/res" ] && find "$dir/res" -name '*.xml' -path '*/values*' \
    -exec sed -i -e 's#<id name="\([^"]*\)" */>#<item type="id" name="\1"/>#g' \
      -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#' {} +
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
r="$build/generated-sources/r"
rm -rf "$r" && mkdir -p "$r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -A "$root/src/main/assets" "${res_args[@]}" -I "$framework" -J "$r" -F "$build/resources.ap_"
# The other packages' R share the app's ids: each of its classes extends the app R's class.
main="$r/com/dallevex/nimo/R.java"
sed -i 's/public static final class /public static class /' "$main"
types=$(sed -n 's/^    public static class \([a-z]*\) {/\1/p' "$main")
# R2 (ButterKnife's copy of R for library modules) is the same, for the app's package too.
for pkg in $(echo "com.dallevex.nimo:$packages" | tr ':' ' ' | sort -u); do
  mkdir -p "$r/${pkg//.//}"
  for cls in R R2; do
    [ "$pkg.$cls" = com.dallevex.nimo.R ] && continue
    { echo "package $pkg;"; echo "public final class $cls {"
      for t in $types; do echo "    public static final class $t extends com.dallevex.nimo.R.$t {}"; done
      echo "}"; } > "$r/${pkg//.//}/$cls.java"
  done
done
config="$build/robolectric-config/com/android/tools"
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$build/resources.ap_
android_merged_assets=$root/src/main/assets
android_custom_package=com.dallevex.nimo
PROPS
