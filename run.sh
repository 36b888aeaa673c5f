#!/bin/sh
# Builds the settings utility, lays out the stand-in installation in standin/ when it is not
# there yet (stubs/install.sh), puts the stand-in init script in /etc/init.d when it is not there
# yet, and starts jcc.utility.Main with the stand-in's preference root.
set -e
cd "$(dirname "$0")"
mvn -q -DskipTests package dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
[ -d standin/install ] || sh stubs/install.sh "$PWD/standin/install" "$PWD/standin/prefs"
[ -e /etc/init.d/kvmaccservice ] || install -m 755 stubs/kvmaccservice /etc/init.d/kvmaccservice \
    || echo "run.sh: as root, put stubs/kvmaccservice in /etc/init.d to restart the stand-in service"
exec java -Djava.util.prefs.systemRoot="$PWD/standin/prefs" -cp "target/classes:$(cat target/classpath.txt)" jcc.utility.Main
