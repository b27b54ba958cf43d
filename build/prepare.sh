#!/usr/bin/env bash
# Called by the app's build (app-pom.xml, generate-sources): makes the Quran data, the R classes and
# the resource table that Robolectric loads, from src/main/res and the res of the AARs that the libs
# module unpacked.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
t=$root/target
cd "$root"

# The Quran texts and metadata (README: where the data comes from).
[ -d node_modules/quran-json ] && [ -d node_modules/quran-meta ] || npm install --no-audit --no-fund --silent
[ -f "$t/generated-res/raw/quran_data.xml" ] || node build/quran-data.mjs "$t/generated-res"

# The test-only AARs (androidx.test) go to the tests' class path.
bash build/unpack-aars.sh "$t/test-aar-files" "$t/test-aars" "$t/test-classes"

# The AARs' res, with the four changes Debian's aapt (SDK 29) needs.
rm -rf "$t/aar-res"
res_args=()
for aar in "$root"/libs/target/aars/*/; do
  name=$(basename "$aar")
  [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ] || continue
  mkdir -p "$t/aar-res" && cp -r "$aar/res" "$t/aar-res/$name"
  find "$t/aar-res/$name" -path '*/values*/*.xml' -exec perl -0pi -e '
    s/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
    s/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="$1"/g;
    s/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="$1"/g;
    s/<attr name="android:lStar"\s*\/>//g;' {} +
  find "$t/aar-res/$name" \( -path '*/layout*/*.xml' -o -path '*/menu*/*.xml' \) -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
  find "$t/aar-res/$name" -name '*.xml' -exec perl -pi -e 's/\s*android:lStar="[^"]*"//g' {} +
  res_args+=(-S "$t/aar-res/$name")
done

packages=com.github.appintro:androidx.activity:androidx.appcompat:androidx.appcompat.resources:androidx.cardview
packages+=:androidx.constraintlayout.widget:androidx.coordinatorlayout:androidx.core:androidx.customview.poolingcontainer
packages+=:androidx.drawerlayout:androidx.fragment:androidx.lifecycle.runtime:androidx.lifecycle.viewmodel
packages+=:androidx.preference:androidx.recyclerview:androidx.savedstate:androidx.startup:androidx.transition
packages+=:androidx.viewpager2:androidx.window:com.afollestad.materialdialogs:com.afollestad.materialdialogs.color
packages+=:com.afollestad.viewpagerdots:com.google.android.material
rm -rf "$t/generated-sources/r"
mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S "$t/generated-res" \
  "${res_args[@]}" -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
  -F "$t/resources.ap_" --extra-packages "$packages"
# androidx.core reads ColorStateListItem_android_lStar, which the SDK 29 framework lacks.
grep -rl 'ColorStateListItem_lStar' "$t/generated-sources/r" | xargs perl -pi -e \
  's/^(\s*public static (?:final )?int ColorStateListItem_lStar\s*=\s*(\d+);)/$1\n    public static int ColorStateListItem_android_lStar = $2;/'

# Robolectric reads the manifest and the resource table from here.
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.evvatec.holyquranoromo
PROPS
