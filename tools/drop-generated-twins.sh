#!/usr/bin/env bash
# Room's processor (kapt) makes every *_Impl of a @Database, the ones the project checked in too: those are built
# once, from src. tools/android-build.sh kept them out of kapt's sight in target/src-impl; here they go back into
# the sources and their generated twins are dropped.
set -euo pipefail
t=$1
g=$t/generated-sources/kapt/compile
[ -d "$t/src-impl" ] || exit 0
(cd "$t/src-impl" && find . -type f -printf '%P\n') | while read -r f; do
  rm -f "$g/$f"
  mkdir -p "$t/src-active/$(dirname "$f")" && cp -l "$t/src-impl/$f" "$t/src-active/$f"
done
