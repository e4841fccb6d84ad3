#!/usr/bin/env python3
"""Stand-in for the ranking server that the app calls (http://ranking-server.example), for this
machine only: scores are kept in memory while it runs.

    python3 stubs/ranking_server.py PORT

POST /save takes {"nome", "pontos", "tipo"} (networkRequst) and answers the row it kept;
GET /game/ranking answers every row as [{"nome", "pontuacao", "tipo"}], highest score first
(RankingActivity). The app reaches it through the JVM's proxy setting, so request lines may carry
the absolute URL; the path is taken from it.
"""
import json
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlsplit

rankings = []


class Handler(BaseHTTPRequestHandler):
    def answer(self, status, body):
        data = json.dumps(body).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def do_GET(self):
        if urlsplit(self.path).path != "/game/ranking":
            return self.answer(404, {"erro": "não encontrado"})
        self.answer(200, sorted(rankings, key=lambda r: r["pontuacao"], reverse=True))

    def do_POST(self):
        if urlsplit(self.path).path != "/save":
            return self.answer(404, {"erro": "não encontrado"})
        try:
            body = json.loads(self.rfile.read(int(self.headers.get("Content-Length", 0))))
            row = {"nome": str(body["nome"]), "pontuacao": int(body["pontos"]), "tipo": str(body["tipo"])}
        except (ValueError, KeyError, TypeError):
            return self.answer(400, {"erro": "esperado JSON com nome, pontos e tipo"})
        rankings.append(row)
        self.answer(200, row)


if __name__ == "__main__":
    server = ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1])), Handler)
    print("ranking server on port", server.server_address[1], flush=True)
    server.serve_forever()
