# Run by Maven: unpacks the AARs, makes R with aapt, configures Robolectric.
set -e
cd target
mkdir -p gen aar test-classes/com/android/tools
for a in dependency/*.aar; do
  d=aar/${a##*/}
  unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d classes
  [ ! -d $d/res ] || res+=" -S $d/res" pkgs+=:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${pkgs#:} -J gen -F app.apk
javac -d classes $(find gen -name '*.java')
printf '%s\n' android_merged_manifest=$PWD/../src/main/AndroidManifest.xml android_resource_apk=$PWD/app.apk \
  android_custom_package=video.videoplayer.projectplayer > test-classes/com/android/tools/test_config.properties
