#!/bin/sh
# Packs src/main/res into target/resources.ap_ under R.java's ids; unpacks androidx.test:monitor's
# classes from its AAR in $1, the local Maven repository.
set -e
mkdir -p target/ids/values
awk 'BEGIN { print "<resources>" }
/final class/ { type = $5 }
/static int/ { name = $4; if (type == "style") gsub("_", ".", name); sub(";", "", $6)
  print "<public type=\"" type "\" name=\"" name "\" id=\"" $6 "\"/>" }
END { print "</resources>" }' src/main/java/pl/galrovio/doneai/R.java > target/ids/values/public.xml
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S target/ids \
  -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_
cd target && jar xf "$1/androidx/test/monitor/1.8.0/monitor-1.8.0.aar" classes.jar
