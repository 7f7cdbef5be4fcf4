#!/usr/bin/env bash
# Quick compile check of the whole tree (aapt R + javac) into a private temp folder, for use
# while several people edit at once. Needs one `mvn generate-sources` run in target/ first.
set -uo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
tmp=$(mktemp -d /tmp/check.XXXXXX)
trap 'rm -rf "$tmp"' EXIT
ln -s "$root/target/aar-files" "$tmp/aar-files"; ln -s "$root/target/aars" "$tmp/aars"
ln -s "$root/target/aar-classes" "$tmp/aar-classes"; ln -s "$root/target/aar-res" "$tmp/aar-res"
mkdir -p "$tmp/classes" "$tmp/standin" && touch "$tmp/classes/.unpacked" "$tmp/standin/truststore.p12"
bash "$root/build/android.sh" "$tmp" >/dev/null || exit 1
cp=$(cat "$root/target/classpath.txt"):$root/target/aar-classes
find "$root/src/main/java" "$root/stubs/java" "$tmp/generated-sources/r" -name '*.java' > "$tmp/files"
javac -nowarn -Xlint:none -Xmaxerrs 1000 -encoding UTF-8 -d "$tmp/out" -cp "$cp" @"$tmp/files" 2>&1 | grep -v '^Note:'
echo "check: javac exit ${PIPESTATUS[0]}"
