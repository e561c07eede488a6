#!/bin/sh
# Unpacks the support library AARs and makes R for the app and the libraries with aapt.
set -e
cd target
for aar in aars/*.aar test-aars/*.aar; do
    dir=${aar%.aar}
    [ -d "$dir" ] || unzip -qo "$aar" -d "$dir"
done
mkdir -p classes generated-sources/r
res=""
pkgs=""
for dir in aars/*/; do
    unzip -qo "$dir/classes.jar" -d classes
    [ -d "$dir/res" ] && res="$res -S $dir/res"
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    pkgs="$pkgs${pkgs:+:}$pkg"
done
rm -rf classes/META-INF
aapt package -f -m --auto-add-overlay -J generated-sources/r -M ../src/main/AndroidManifest.xml \
    -S ../src/main/res $res --extra-packages "$pkgs" \
    -I /usr/share/android-framework-res/framework-res.apk -F resources.ap_
rm -f generated-sources/r/in/torveno/app/avaravrplayer/Manifest.java
