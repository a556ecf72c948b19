#!/usr/bin/env bash
# Build step (run by Maven): unpacks each AAR listed in target/aars.txt, puts its classes on the
# class path and links its resources with the app's through Debian's aapt into
# target/resources.ap_ and the R classes, then tells Robolectric where they are.
set -e
cd "$(dirname "$0")"
t=$PWD/target
rm -rf "$t/aar" "$t/r" "$t/ids"
mkdir -p "$t/aar" "$t/r" "$t/ids/values" "$t/classes/com/android/tools"
res=() packages=()
for aar in $(tr : ' ' < "$t/aars.txt"); do
  d=$t/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$t/classes"
  [ -d "$d/res" ] || continue
  res+=(-S "$d/res")
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")
  # androidx.cardview.R is part of the app's sources
  [ "$package" = androidx.cardview ] || packages+=("$package")
done
# What aapt v1 can't read: <id name=..>, format= on android: attrs, @id/x before its @+id/x.
sed -i -E -e 's/<id name=/<item type="id" name=/g' -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
  -e 's/(<attr name="android:[^"]*") format="[^"]*"/\1/g' "$t"/aar/*/res/values/values.xml
{ echo '<resources>'
  grep -rhoE '@\+id/\w+' src/main/res "$t"/aar/*/res | sort -u | sed -E 's|@\+id/(.*)|<item type="id" name="\1"/>|'
  echo '</resources>'; } > "$t/ids/values/ids.xml"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" -S "$t/ids" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -J "$t/r" -F "$t/resources.ap_"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.nornetro.thop_tv\n' \
  "$t/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > "$t/classes/com/android/tools/test_config.properties"
