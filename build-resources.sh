#!/bin/bash
# Unpacks every AAR that Maven copied, puts its classes on the class path, links the app's resources
# with theirs through Debian's aapt (R.java for the app and each library, and target/resources.ap_
# with the assets), and tells Robolectric where that binary resource file and the manifest lie.
set -e
t=target
mkdir -p $t/classes $t/generated-sources/r $t/test-classes/com/android/tools
res=""
packages=""
for file in $t/aar/*.aar; do
    aar=${file%.aar}
    unzip -qo $file -d $aar
    unzip -qo $aar/classes.jar -d $t/classes
    if [ -d $aar/res ]; then res="$res -S $aar/res"; fi
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $aar/AndroidManifest.xml | head -1)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
    --extra-packages "$(echo $packages | cut -c2-)" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<END
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.calterix.dinihikayeler
END
