#!/bin/sh
# Called by Maven (antrun) with the build folder: unpacks the AARs that copy-dependencies left in
# aars/, makes R.java for the app and each library and the resource apk with Debian's aapt, and
# puts the libraries' classes on the main (aars/main) and test (aars/test) class paths.
set -e
T=$1
res=""
packages=""
for kind in main test; do
    [ $kind = main ] && out=$T/classes || out=$T/test-classes
    mkdir -p "$out"
    for aar in $(find "$T/aars/$kind" -name '*.aar'); do
        dir=${aar%.aar}
        mkdir -p "$dir"
        (cd "$dir" && jar xf "$aar")
        for classes in "$dir/classes.jar" "$dir"/libs/*.jar; do
            [ -f "$classes" ] && (cd "$out" && jar xf "$classes")
        done
        [ $kind = main ] || continue
        [ -d "$dir/res" ] && res="$res -S $dir/res"
        package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        packages="$packages${packages:+:}$package"
    done
done
mkdir -p "$T/generated-sources/r" "$T/android"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
    -S src/main/res $res -I /usr/share/android-framework-res/framework-res.apk \
    -J "$T/generated-sources/r" --extra-packages "$packages" -F "$T/android/resources.ap_"
