#!/bin/sh
# Stand-in for the installation that the service's installer lays down: not the real installer.
# Lays out an install folder (Runable/conf with the web ports; Runable/var with this server as
# master, the password lock settings and the administrator account; an empty Runable/LogDB)
# and writes InstallDir into the system preference node /apc/kvmaccess under PREFS_ROOT, the
# folder that java.util.prefs.systemRoot names.
# Usage: stubs/install.sh INSTALL_DIR PREFS_ROOT
set -e
inst=$(mkdir -p "$1" && cd "$1" && pwd)
mkdir -p "$inst/Runable/conf" "$inst/Runable/var/users" "$inst/Runable/LogDB"
cat > "$inst/Runable/conf/system.properties" <<END
HttpPort=80
HttpsPort=443
END
cat > "$inst/Runable/var/server.properties" <<END
ID=KS000001
Role=0
PswLockTimes=5
PswUnlockMode=0
PswUnlockTime=30
END
cat > "$inst/Runable/var/users/apc.properties" <<END
Description=Default administrator account
Disabled=false
EndOf=0
FailedLoginTimes=0
LockStart=0
END
node="$2/.systemPrefs/apc/kvmaccess"
mkdir -p "$node"
cat > "$node/prefs.xml" <<END
<?xml version="1.0" encoding="UTF-8" standalone="no"?>
<!DOCTYPE map SYSTEM "http://java.sun.com/dtd/preferences.dtd">
<map MAP_XML_VERSION="1.0">
  <entry key="InstallDir" value="$inst"/>
</map>
END
echo "stand-in installation laid out in $inst"
