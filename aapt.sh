# Run by Maven (generate-sources): unzips each AAR that target/aars.txt lists, puts its classes on
# the class path through target/classes, links the app's res/ with every library's res/ and writes
# R for the app and each library package, the resources APK with the assets inside, and
# Robolectric's test_config.properties.
set -eu
cd "$(dirname "$0")"
T=$PWD/target
rm -rf "$T/aar" && mkdir -p "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
res=() pkgs=() i=0
IFS=: read -ra aars <<< "$(cat "$T/aars.txt")"
for aar in "${aars[@]}"; do
  d=$T/aar/$((i++))
  mkdir -p "$d" && unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$T/classes"; fi
  done
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then res+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"); fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay ${extra:+--extra-packages "$extra"} \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.peldaria.tkintertutorial
PROPS
