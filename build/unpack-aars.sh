#!/usr/bin/env bash
# Called by libs/pom.xml: unpacks each AAR of <aar-files> into <aars>/<name> and its classes into
# <classes>, the libs module's own classes, so that they reach the app's class path as a jar would.
set -euo pipefail
files=$1 aars=$2 classes=$3
mkdir -p "$aars" "$classes"
for file in "$files"/*.aar; do
  aar=$aars/$(basename "$file" .aar)
  [ "$file" -nt "$aar" ] || continue
  rm -rf "$aar" && mkdir -p "$aar" && unzip -qo "$file" -d "$aar"
  [ ! -f "$aar/classes.jar" ] || unzip -qo "$aar/classes.jar" -d "$classes"
  for jar in "$aar"/libs/*.jar; do [ ! -f "$jar" ] || unzip -qo "$jar" -d "$classes"; done
done
