#!/bin/sh
# Run by Maven before compiling: unpacks the AARs that it fetched (Maven puts none on a class path),
# puts their classes beside the app's (test-only ones beside the tests'), and makes R and the
# resources file that Robolectric loads with Debian's aapt.
set -e
cd target
res="-S ../src/main/res"
for aar in aar/*.aar aar-test/*.aar; do
  dir=${aar%.aar}
  mkdir -p $dir && unzip -qo $aar -d $dir
  case $aar in aar-test/*) classes=test-classes ;; *) classes=classes ;; esac
  if [ -f $dir/classes.jar ]; then unzip -qo $dir/classes.jar -d $classes; fi
  if [ -d $dir/res ] && [ $classes = classes ]; then res="$res -S $dir/res"; fi
done
packages=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' aar/*/AndroidManifest.xml | sort -u | paste -sd:)
mkdir -p generated-sources/r test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml $res \
  -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F app.ap_ --extra-packages $packages
# aapt refuses the papers' accented file names: the assets go into the resources file apart.
(cd ../src/main && jar uMf ../../target/app.ap_ assets)
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.renvavan.physique\n' \
  "$PWD/app.ap_" "$PWD/../src/main/AndroidManifest.xml" > test-classes/com/android/tools/test_config.properties
