#!/usr/bin/env bash
# Android build step for Maven (no Android Gradle plugin here):
# puts the AARs' classes on the class path, links all resources with Debian's aapt in one run,
# makes the R classes, and writes the file Robolectric reads to find them.
# Usage: build/android.sh <build dir>   (Maven calls it in generate-sources)
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
out=$(mkdir -p "$1" && cd "$1" && pwd)
aars="$out/aars"
framework=/usr/share/android-framework-res/framework-res.apk
[ -f "$framework" ] || { echo "android.sh: $framework is missing: apt-get install aapt android-framework-res" >&2; exit 1; }

# 1. Each AAR (copied by Maven into aar-files) is unpacked once.
mkdir -p "$aars"
for aar in "$out"/aar-files/*.aar; do
  dir="$aars/$(basename "$aar" .aar)"
  [ -d "$dir" ] || unzip -qo "$aar" -d "$dir"
done
#    Their classes (classes.jar and libs/*.jar) go into the output folder, which is on every
#    class path that Maven builds.
mkdir -p "$out/classes" "$out/aar-classes" "$out/aar-res"
if [ ! -f "$out/aar-classes/.unpacked" ] || [ -n "$(find "$out/aar-files/" -newer "$out/aar-classes/.unpacked")" ]; then
  for jar in "$aars"/*/classes.jar "$aars"/*/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out/aar-classes"
  done
  touch "$out/aar-classes/.unpacked"
fi
[ "$out/classes/.unpacked" -nt "$out/aar-classes/.unpacked" ] || cp -r "$out/aar-classes/." "$out/classes/"

# 2. Library resources. The old support library (material-dialogs' dependency) is left out: its
#    attributes clash with AndroidX appcompat in one table, and AndroidX defines all it looks up.
res_args=() packages=(com.dravelio.classes com.dravelio.dafit.module.common)
for dir in "$aars"/*/; do
  name=$(basename "$dir")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" 2>/dev/null | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
  case "$pkg" in android.support.*|android.arch.*) continue ;; esac
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  if [ ! -d "$out/aar-res/$name" ]; then
    cp -r "$dir/res" "$out/aar-res/$name"
    # aapt wants <item type="id" name="x"/> where newer libraries write <id name="x"/>
    find "$out/aar-res/$name" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
  fi
  res_args+=(-S "$out/aar-res/$name")
done

# 3. One link for everything: the app's res first, so it wins over the libraries'.
rm -rf "$out/generated-sources/r"
mkdir -p "$out/generated-sources/r" "$root/src/main/assets"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx com.caltenex.band.onesmart | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res_args[@]}" \
  -A "$root/src/main/assets" -I "$framework" \
  -J "$out/generated-sources/r" -F "$out/resources.ap_" --extra-packages "$extra"

# 4. Where Robolectric finds the manifest, resources and assets.
mkdir -p "$out/test-classes/com/android/tools"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_resource_apk=$out/resources.ap_
android_custom_package=com.caltenex.band.onesmart
PROPS

# 5. The stand-in server's certificate (stubs/), made once per build folder.
if [ -f "$root/build/make-cert.sh" ] && [ ! -f "$out/standin/truststore.p12" ]; then
  bash "$root/build/make-cert.sh" "$out/standin"
fi
