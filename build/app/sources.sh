#!/usr/bin/env bash
# The build's sources: src/main/java less the files that build/left-out/*.txt name (one path a line,
# relative to src/main/java), and the stand-ins of stubs/java.
# Usage: sources.sh <src/main/java> <build/left-out> <target/src> [stubs/java]
set -euo pipefail
java=$1 lists=$2 out=$3 stubs=${4:-}
rm -rf "$out"; mkdir -p "$out"
cp -a "$java/." "$out/"
if [ -n "$stubs" ] && [ -d "$stubs" ]; then cp -a "$stubs/." "$out/"; fi
cat "$lists"/*.txt | while IFS= read -r path; do
  [ -n "$path" ] && rm -f "$out/$path"
done
