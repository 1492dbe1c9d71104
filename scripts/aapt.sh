#!/bin/sh
# Unpacks the AARs into target/classes, makes R and res.apk, and points Robolectric at them.
set -e
t=$PWD/target
res= pk=
mkdir -p "$t/classes" "$t/gen" "$t/test-classes/com/android/tools"
for f in "$t"/aar/*.aar; do
  a=${f%.aar}
  mkdir -p "$a" && (cd "$a" && jar xf "$f")
  [ -f "$a/classes.jar" ] && (cd "$t/classes" && jar xf "$a/classes.jar")
  [ -d "$a/res" ] && res="$res -S $a/res"
  pk="$pk:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$a/AndroidManifest.xml" | head -n 1)"
done
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${pk#:}" -A src/main/assets -0 webp -J "$t/gen" -F "$t/res.apk"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$t/res.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.S1.lovestickers
P
