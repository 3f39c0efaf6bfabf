#!/bin/bash
# Makes R (final constants) and the binary resource package that Robolectric reads, with aapt over the app's
# res and the res of every unpacked AAR. Arguments: the folder of unpacked AARs, framework-res.apk.
set -e
aars=$1; framework=$2
res=(); packages=()
for dir in "$aars"/*/*; do
    [ -f "$dir/AndroidManifest.xml" ] || continue
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1))
done
mkdir -p target/generated-sources/r
aapt package -f -m -J target/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    --auto-add-overlay --extra-packages "$(IFS=:; echo "${packages[*]}")" -I "$framework" -F target/resources.ap_
