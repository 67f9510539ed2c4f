#!/usr/bin/env bash
# Makes R.java for the app and for every library package whose classes read their own R, and the
# resource apk that Robolectric reads through com/android/tools/test_config.properties.
# $1: the project's top folder, $2: this module's target folder.
set -euo pipefail
top=$1
target=$2
gen="$target/generated-sources/r"
mkdir -p "$gen" "$target/test-classes/com/android/tools"
res=(-S "$top/src/main/res")
packages=()
for aar in "$top"/libs/target/aars/*; do
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
  if [ -d "$aar/res" ]; then
    res+=(-S "$aar/res")
    packages+=("$package")
  fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$top/src/main/AndroidManifest.xml" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$gen" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_custom_package=www.textandroid.textcreate
PROPS
