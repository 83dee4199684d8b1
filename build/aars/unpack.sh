#!/usr/bin/env bash
# Unpacks every AAR in $1/deps: classes.jar into $1/classes (those of $1/test-deps into $1/test-aar-classes), res/ and the manifest into $1/aar/<name>,
# with the things that Debian's aapt (v1, API 29) can't read rewritten.
set -euo pipefail
target=$1
mkdir -p "$target/classes" "$target/aar"
for aar in "$target"/deps/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar/$name"
  [ -f "$dir/.done" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -q -o "$aar" 'classes.jar' 'res/*' 'AndroidManifest.xml' -d "$dir" 2>/dev/null || true
  if [ -f "$dir/classes.jar" ]; then
    unzip -q -o "$dir/classes.jar" -x 'META-INF/*' -d "$target/classes"
  fi
  if [ -d "$dir/res" ]; then
    find "$dir/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
      -e 's#<id name="([^"]*)">[^<]*</id>#<item type="id" name="\1"/>#g' \
      -e '/<attr name="android:lStar" *\/>/d' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
  fi
  touch "$dir/.done"
done
# Kotlin's module files, so that the top-level functions of the -ktx libraries (viewModelScope, lifecycleScope, ...) resolve
for jar in "$target"/aar/*/classes.jar; do
  unzip -q -o "$jar" 'META-INF/*.kotlin_module' -d "$target/classes" 2>/dev/null || true
done
mkdir -p "$target/test-aar-classes"
for aar in "$target"/test-deps/*.aar; do
  unzip -q -o -p "$aar" classes.jar > "$target/test-deps/classes.zip"
  unzip -q -o "$target/test-deps/classes.zip" -x 'META-INF/*' -d "$target/test-aar-classes"
done
