#!/usr/bin/env bash
# Links the app's resources with those of its AARs using Debian's aapt (Maven has no Android plugin here):
# unpacks each AAR's classes into target/classes (test AARs into target/test-classes), writes R.java for the app and for
# each library package, the resources apk and manifest path that Robolectric reads from test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
APP=com.peldetia.contentshub
rm -rf $T/aar-x $T/generated-sources/r
mkdir -p $T/aar-x $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
res_args=()
packages=()
unpack() { # aar, classes-dir
  local d=$T/aar-x/$(basename "$1" .aar)
  unzip -q -o "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$2" >/dev/null; fi
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt 1 reads <id name=…/> only as <item type="id" …/>, and no format on a redeclared android: attr.
    find "$d/res" -name '*.xml' -path '*values*' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g'
    # aapt 1 reads no @id that a layout declares further down: declare every @+id up front.
    mkdir -p "$d/res/values"
    { echo '<resources>'; { grep -rhoE '@\+id/[A-Za-z0-9_]+' "$d/res" || true; } | sort -u | sed -E 's#@\+id/(.*)#<item type="id" name="\1"/>#'
      echo '</resources>'; } > "$d/res/values/aapt-ids.xml"
    res_args+=(-S "$d/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
}
for a in $T/aars/main/*.aar; do unpack "$a" $T/classes; done
for a in $T/aars/all/*.aar; do
  [ -f "$T/aars/main/$(basename "$a")" ] || unpack "$a" $T/test-classes
done
# Public attrs of API 30-35 that the AARs use, at their real ids, as a second small "android" package.
rm -rf $T/android-extra && mkdir -p $T/android-extra
aapt package -f -x -M build/android-extra/AndroidManifest.xml -S build/android-extra/res -I $FW -F $T/android-extra/extra.apk
aapt package -f -m --auto-add-overlay --min-sdk-version 23 --target-sdk-version 34 \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I $FW -I $T/android-extra/extra.apk -J $T/generated-sources/r -F $T/resources.apk
R=$T/generated-sources/r/${APP//.//}/R.java
sed -i 's/public static final class /public static class /' "$R"
for p in $(printf '%s\n' "${packages[@]}" | sort -u); do
  [ "$p" = "$APP" ] || [ "$p" = androidx.cardview ] && continue
  mkdir -p $T/generated-sources/r/${p//.//}
  { echo "package $p;"; echo "public final class R {"
    grep -o 'public static class [a-z_]* ' "$R" | awk -v a=$APP '{print "  public static class " $4 " extends " a ".R." $4 " {}"}'
    echo "}"; } > $T/generated-sources/r/${p//.//}/R.java
done
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.apk
android_custom_package=$APP
PROPS
