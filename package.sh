#!/bin/sh
# Packages the manifest and res into target/app.ap_ at the ids R.java gives, and points Robolectric at it.
# Maven runs it in generate-resources with the android-all jar as $1 and the monitor aar as $2.
set -e
rm -rf target/res && mkdir -p target/classes/com/android/tools && cp -r src/main/res target/res
awk 'BEGIN { print "<resources>" } / class / { t = $5 } / int / { n = $4; if (t == "style") gsub("_", ".", n)
  printf "<public type=\"%s\" name=\"%s\" id=\"0x%x\"/>\n", t, n, $6 } END { print "</resources>" }' \
  src/main/java/com/bellalor/app/R.java > target/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S target/res -F target/app.ap_ -I "$1"
(cd target && jar xf "$2" classes.jar)
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.bellalor.app\n' \
  "$PWD/target/app.ap_" "$PWD/src/main/AndroidManifest.xml" > target/classes/com/android/tools/test_config.properties
