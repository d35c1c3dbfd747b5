#!/usr/bin/env bash
# Run by the Maven build in generate-sources. Unpacks the AndroidX AARs that copy-dependencies put
# in target/aar, puts their classes in target/classes, then links src/main/res over their res/
# with Debian's aapt into target/resources.ap_ and R.java for this module and each AAR's package.
set -e
cd "$(dirname "$0")/target"
mkdir -p classes generated-sources/r
sources=(-S ../src/main/res)
packages=
for aar in aar/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir"
    unzip -q "$aar" -d "$dir"
    unzip -qo "$dir/classes.jar" -d classes
    if [ -d "$dir/res" ]; then
        # aapt v1 does not read the <id name="..."/> shorthand.
        grep -rl '<id name=' "$dir/res" | xargs -r sed -i 's#<id name=#<item type="id" name=#g'
        sources+=(-S "$dir/res")
    fi
    packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")
done
rm -rf classes/META-INF
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml "${sources[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J generated-sources/r --extra-packages "${packages#:}" -F resources.ap_
