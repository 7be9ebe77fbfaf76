#!/usr/bin/env bash
# Build step called by the pom. "main": unpacks the AARs that Maven copied to target/aars, puts their
# classes into target/classes and links the app's resources with theirs by Debian's aapt into
# target/resources.ap_, writing the libraries' R classes to target/generated-sources/aapt (the app's
# R is the committed R.java). "test": puts the classes of the test-only AARs into target/test-classes.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target

unpack_classes() { # $1: unpacked AAR folder, $2: class folder
    for jar in "$1"/classes.jar "$1"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$2" -x 'META-INF/*' 2>/dev/null
    done
    return 0
}

if [ "$1" = test ]; then
    for aar in "$t"/test-aars/*.aar; do
        [ -e "$t/aars/$(basename "$aar")" ] && continue
        d=$t/test-aar/$(basename "$aar" .aar)
        mkdir -p "$d"
        unzip -qo "$aar" -d "$d"
        unpack_classes "$d" "$t/test-classes"
    done
    exit 0
fi

gen=$t/generated-sources/aapt
rm -rf "$t/aar" "$gen"
mkdir -p "$gen" "$t/classes" "$t/aar"
packages=()
res=()
for aar in "$t"/aars/*.aar; do
    d=$t/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    unpack_classes "$d" "$t/classes"
    if [ -s "$d/R.txt" ]; then
        packages+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -n 1 | cut -d'"' -f2)")
    fi
    if [ -d "$d/res" ]; then
        # Rewrites that let aapt 10 read these newer resource files.
        find "$d/res" -path '*/values*' -name '*.xml' -exec perl -pi -e \
            's#<id name="([^"]*)"\s*/>#<item type="id" name="$1"/>#g; s#(<attr name="android:[^"]*")\s+format="[^"]*"#$1#g; s#<attr\s+format="[^"]*"\s+(name="android:)#<attr $1#g' {} +
        find "$d/res" -name '*.xml' -not -path '*/values*' -exec perl -pi -e 's#"\@id/#"\@+id/#g' {} +
        res+=(-S "$d/res")
    fi
done

aapt package -f --auto-add-overlay --no-version-vectors -m -J "$gen" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${res[@]}" -F "$t/resources.ap_"
rm -f "$gen/com/sh/chedaibao/R.java"
