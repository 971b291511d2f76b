# Stand-in for the app's server, which can't be had here: serves stubs/img/ and answers from stubs/data.txt
# (W+category id image unlockType, or G id image rating views title). Prints the port that it serves.
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qsl, urlsplit

rows = [line.rstrip('\n').split('\t') for line in open('stubs/data.txt')]
ratings = {}


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        path, query = urlsplit(self.path)[2:4]
        q = dict(parse_qsl(query, True))
        out = ''
        for r in rows:
            if path == '/wallpapers' and r[0] == 'W' + q['cid'] or path.endswith('_gif') and r[0] == 'G' and q.get('q', '').lower() in r[5].lower():
                out += '\t'.join(r[1:]) + '\n'
            if path == '/view' and r[:2] == ['G', q['id']]:
                r[4] = out = str(int(r[4]) + 1)
        if path == '/rate':
            ratings[q['id'], q['device_id']] = float(q['rate'])
            mine = [v for (w, _), v in ratings.items() if w == q['id']]
            out = 'Rated. Average %.1f from %d ratings' % (sum(mine) / len(mine), len(mine))
        body = open('stubs' + path, 'rb').read() if path.startswith('/img/') else out.encode()
        self.send_response(200)
        self.end_headers()
        self.wfile.write(body)


server = HTTPServer(('127.0.0.1', int(sys.argv[1]) if sys.argv[1:] else 8080), Handler)
print(server.server_port, flush=True)
server.serve_forever()
