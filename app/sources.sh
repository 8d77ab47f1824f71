#!/usr/bin/env bash
# sources.sh SRC EXCLUDES OUT BUILDCONFIG_DIR BRAND API_BASE_URL
# Copies the first commit's sources (SRC) to OUT, less every file or folder that EXCLUDES names
# (one path per line, relative to SRC; '#' starts a comment), and writes ir/dorbenor/BuildConfig.java.
set -euo pipefail
src=$1; excludes=$2; out=$3; bc=$4; brand=$5; api=$6
rm -rf "$out"; mkdir -p "$(dirname "$out")"; cp -r "$src" "$out"
n=0
while IFS= read -r line; do
  p=${line%%#*}; p=$(echo "$p" | xargs -0 | sed 's/[[:space:]]*$//')
  [ -n "$p" ] || continue
  [ -e "$out/$p" ] || { echo "sources.sh: excluded path not found: $p" >&2; exit 1; }
  rm -rf "$out/$p"; n=$((n + 1))
done < "$excludes"
echo "sources: $(find "$out" -name '*.kt' -o -name '*.java' | wc -l) files in the build, $n excluded paths"
mkdir -p "$bc/ir/dorbenor"
cat > "$bc/ir/dorbenor/BuildConfig.java" <<EOT
package ir.dorbenor;

/** The build's settings (Android's build would generate this class). */
public final class BuildConfig {
    public static final String APPLICATION_ID = "ir.dorbenor";
    public static final String BRAND = "$brand";
    public static final String VERSION_NAME = "4.1.6";
    /** The API's address; the system property dorbenor.api.baseUrl points it elsewhere on this machine. */
    public static final String API_BASE_URL = System.getProperty("dorbenor.api.baseUrl", "$api");
}
EOT
