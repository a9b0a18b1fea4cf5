#!/bin/sh
# Unpacks the AARs in the path list $1 (their classes into target/classes) and makes target/r/**/R.java
# and target/app.ap_ (for Robolectric) from their resources and the app's with Debian's aapt.
set -e
cd "$(dirname "$0")/.."
mkdir -p target/aar target/r target/classes
RES="" PKGS=""
for aar in $(echo "$1" | tr ':' ' '); do
    dir=target/aar/$(basename "$aar" .aar)
    if [ ! -d "$dir" ]; then
        unzip -qo "$aar" -d "$dir"
        [ ! -f "$dir/classes.jar" ] || unzip -qo "$dir/classes.jar" -d target/classes
        # aapt rejects <id name=.../>
        find "$dir" -path '*/res/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    fi
    [ ! -d "$dir/res" ] || RES="$RES -S $dir/res"
    PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
done
aapt p -fm --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $RES \
    -I /usr/share/android-framework-res/framework-res.apk -J target/r -F target/app.ap_ \
    --extra-packages "${PKGS#:}"
