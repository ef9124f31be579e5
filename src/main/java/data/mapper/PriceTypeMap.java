package data.mapper;
