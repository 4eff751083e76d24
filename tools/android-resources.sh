#!/usr/bin/env bash
# Build step run by Maven (exec plugin, generate-sources): puts the classes of the unpacked AARs
# on the class path (target/classes) and runs Debian's aapt over our resources and the AARs' res/
# folders, making R.java (ours and each library's) and the resource package Robolectric reads.
set -euo pipefail
target=$1
framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)

mkdir -p "$target/classes" "$target/generated-sources/r" "$target/aars"
for aar in "$target"/aar-files/*.aar; do
    dir="$target/aars/$(basename "$aar" .aar)"
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
        rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
    fi
done
stamp="$target/aars/.classes-unpacked"
if [ ! -f "$stamp" ] || [ -n "$(find "$target/aars" -name classes.jar -newer "$stamp")" ]; then
    for jar in "$target"/aars/*/classes.jar "$target"/aars/*/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
    done
    touch "$stamp"
fi

args=(package -f -m --auto-add-overlay --no-version-vectors
      -M "$base/src/main/AndroidManifest.xml"
      -I "$framework"
      -J "$target/generated-sources/r"
      -F "$target/resources.ap_"
      -S "$base/src/main/res")
[ -d "$base/src/main/assets" ] && args+=(-A "$base/src/main/assets")
packages=()
for dir in "$target"/aars/*/; do
    if [ -d "$dir/res" ] && [ -f "$dir/AndroidManifest.xml" ]; then
        args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
if [ ${#packages[@]} -gt 0 ]; then
    args+=(--extra-packages "$(IFS=:; echo "${packages[*]}")")
fi
aapt "${args[@]}"
