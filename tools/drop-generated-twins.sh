#!/usr/bin/env bash
# Room's processor (kapt) makes every *_Impl of a @Database again, the ones the project checked in too:
# those are built once, from src, so their generated twins are dropped before the compile.
set -euo pipefail
t=$1
g=$t/generated-sources/kapt/compile
[ -d "$g" ] || exit 0
(cd "$g" && find . -name '*.java' -printf '%P\n') | while read -r f; do
  if [ -f "$t/src-active/$f" ]; then rm "$g/$f"; fi
done
