-- Stand-in XMPP server config: Debian's prosody on this machine, for the app's XMPP chat client
-- (ChatClient). Started by the stand-in server (stubserver.XmppServer) with its data folder and
-- port in the environment; accounts are created by the stand-in server as users sign up.
local data = os.getenv("XMPP_DATA") or "/tmp/money91-xmpp"
data_path = data
pidfile = data .. "/prosody.pid"
run_as_root = true
daemonize = false
c2s_ports = { tonumber(os.getenv("XMPP_PORT") or "5222") }
c2s_interfaces = { "127.0.0.1" }
s2s_ports = { }
component_ports = { }
http_ports = { }
https_ports = { }
modules_enabled = { "roster", "saslauth", "disco", "ping", "presence", "message", "iq", "offline" }
modules_disabled = { "s2s", "tls", "posix" }
authentication = "internal_plain"
c2s_require_encryption = false
allow_unencrypted_plain_auth = true
storage = "internal"
log = { info = data .. "/prosody.log" }
certificates = data

VirtualHost "services.velvovex.com"

Component "conference.services.velvovex.com" "muc"
