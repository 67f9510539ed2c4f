#!/usr/bin/env bash
# Unpacks each AAR that Maven copied to $1/aar-files into $1/aars/NAME (its res/ stays there for
# aapt) and its classes.jar, with any libs/*.jar, into $1/classes, which this module jars.
set -euo pipefail
target=$1
mkdir -p "$target/aars" "$target/classes"
for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aars/$name"
  [ -f "$dir/AndroidManifest.xml" ] && continue
  mkdir -p "$dir"
  (cd "$dir" && jar xf "$aar")
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && (cd "$target/classes" && jar xf "$jar")
  done
done
# Kotlin finds top-level functions through META-INF/*.kotlin_module: keep those, drop signatures.
rm -f "$target"/classes/META-INF/*.SF "$target"/classes/META-INF/*.RSA "$target"/classes/META-INF/*.DSA
# aapt 10 reads <item type="id"> only, not the newer <id> form that some libraries' values use.
sed -i 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g' "$target"/aars/*/res/values*/*.xml
