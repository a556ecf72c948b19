#!/usr/bin/env python3
"""Stand-in for the YouTube Data API v3, which can't be reached here.

Serves GET /youtube/v3/playlistItems?key=&part=&maxResults=&playlistId= from playlists.json beside
it: the playlist's items (at most maxResults, 5 when not given), each with snippet.title,
snippet.playlistId and snippet.resourceId.videoId; 403 for a key not given on the command line,
404 for an unknown playlist.

Usage: python3 stubs/youtube_api.py PORT KEY [KEY ...]
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), 'playlists.json')) as data:
    PLAYLISTS = json.load(data)
KEYS = set(sys.argv[2:])


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        query = {name: values[0] for name, values in parse_qs(url.query).items()}
        playlist_id = query.get('playlistId')
        if url.path != '/youtube/v3/playlistItems':
            self.reply(404, {'error': {'code': 404, 'message': 'notFound'}})
        elif query.get('key') not in KEYS:
            self.reply(403, {'error': {'code': 403, 'message': 'forbidden'}})
        elif playlist_id not in PLAYLISTS:
            self.reply(404, {'error': {'code': 404, 'message': 'playlistNotFound'}})
        else:
            videos = PLAYLISTS[playlist_id][:int(query.get('maxResults', 5))]
            self.reply(200, {'items': [
                {'snippet': {'title': title, 'playlistId': playlist_id, 'resourceId': {'videoId': video_id}}}
                for video_id, title in videos]})

    def reply(self, code, body):
        data = json.dumps(body).encode()
        self.send_response(code)
        self.send_header('Content-Type', 'application/json; charset=UTF-8')
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)


if __name__ == '__main__':
    ThreadingHTTPServer(('127.0.0.1', int(sys.argv[1])), Handler).serve_forever()
